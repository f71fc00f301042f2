/*
 * Base fragment that inflates a layout chosen by a subclass and calls the subclass's setup hooks
 * in a fixed order: initData during onCreate, then initViews and initListeners once the root view
 * is inflated. lazyLoad runs once, at the point where the fragment is both marked visible to the
 * user and past onActivityCreated, whichever of those two events comes second.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public FragmentActivity activity;
    public boolean loaded;//数据是否已经加载过
    public boolean userVisible;//fragment是否可见
    public boolean viewCreated;//View是否已经创建

    //layout资源id。通过子类指定
    public int layoutResId;
    /**
     * Set in createRootView, so findViewById works only after onCreateView has run.
     */
    public View rootView;

    public abstract void initData();

    public abstract void initViews();

    public void initListeners() {

    }

    public abstract void lazyLoad();

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoadIfReady();
    }

    /**
     * Runs lazyLoad at most once per instance, because loaded is never reset. For example, if
     * setUserVisibleHint(true) comes first, viewCreated is still false and this returns false; the
     * later onActivityCreated call then finds both flags true and loads.
     */
    public boolean lazyLoadIfReady() {
        if (userVisible && viewCreated && !loaded) {//只有当前fragment做到对用户可见并且fragment的视图创建后才调用加载数据的方法
            // 加载数据只需要加载一次
            lazyLoad();
            loaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    /**
     * activity and context are set before super.onCreate and initData, so initData can already use
     * them; initData runs before initViews.
     */
    private void init(Bundle savedInstanceState) {
        this.activity = getActivity();
        this.context = getActivity();
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return createRootView(inflater, container, savedInstanceState);
    }

    /**
     * layoutResId must be set by the subclass before this point.
     */
    private View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResId, container, false);
        initViews();
        initListeners();
        return rootView;
    }
}
