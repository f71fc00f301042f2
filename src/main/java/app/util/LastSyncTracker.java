/*
 * Keeps one lazily created, lock-guarded tracker whose public timestamp field any caller can read
 * or set.
 */
package app.util;

public class LastSyncTracker
{
    public static LastSyncTracker instance;
    public long timestamp;
    
    public static LastSyncTracker getInstance ()
    {
        synchronized (LastSyncTracker.class)
        {
            if (instance == null)
                instance = new LastSyncTracker();
            
            return instance;
        }
    }
}
