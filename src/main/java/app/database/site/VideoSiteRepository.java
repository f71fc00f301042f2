/*
 * Stores and lists video site entries through the shared DatabaseManager's cached site DAO, using
 * the context only to reach that manager. Errors are swallowed: saveSite prints the trace and
 * getAllSites returns null.
 */
package app.database.site;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import app.database.DatabaseManager;
import app.download.model.VideoSiteEntry;

import java.sql.SQLException;
import java.util.List;

public class VideoSiteRepository
{
    public Context context;
    
    public VideoSiteRepository (Context context)
    {
        this.context = context;
    }
    
    public void saveSite(VideoSiteEntry site)
    {
        try 
        {
            Dao<VideoSiteEntry, Integer> videoSiteDao = DatabaseManager.getInstance(context).getVideoSiteDao();
            // siteId is the key, so saving a site with a stored id replaces it; a new id with an
            // existing siteName breaks the unique column and the error is only printed.
            videoSiteDao.createOrUpdate(site);
        } 
        catch (SQLException e) 
        {
            e.printStackTrace();
        }    
    }
    
    public List<VideoSiteEntry> getAllSites()
    {
        List<VideoSiteEntry> siteList = null;
        try
        {
            Dao<VideoSiteEntry, Integer> videoSiteDao = DatabaseManager.getInstance(context).getVideoSiteDao();
            siteList = videoSiteDao.queryForAll();
        } 
        catch (SQLException ex) 
        {
            ex.getMessage();
        }
        return siteList;
    }
}
