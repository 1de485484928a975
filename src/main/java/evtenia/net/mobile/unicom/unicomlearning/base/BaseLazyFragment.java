/*
 * onCreateView inflates and binds the layout, then sets viewCreated and loadPending.
 * setUserVisibleHint and onHiddenChanged update userVisible. onCreateView and the visible branches
 * call tryLoadData, which runs the subclass's onLoadData once both conditions hold. onDestroyView
 * clears viewCreated, so no load targets a missing view.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;

/**
 * Base fragment that inflates getLayoutId() and binds views with ButterKnife. It delays the call
 * to onLoadData() until the view exists and the fragment is visible.
 */
public abstract class BaseLazyFragment extends Fragment implements View.OnClickListener, ViewLifecycle {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected boolean destroyed = false;
    protected boolean flag = false;
    protected int fragmentId;
    private boolean menuEnabled = true;
    protected int maxCount = 2;
    private boolean loadPending = true;
    private boolean dataLoaded = false;
    private boolean viewCreated;
    private boolean userVisible;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("test", "BaseFragment - onCreateView-------");
        this.inflater = inflater;
        Bundle bundle = getArguments();
        boolean hasMenu = true;
        if (bundle != null) {
            // getBoolean returns false when the key is missing, so arguments without "hasMenu"
            // disable the menu, while having no arguments at all leaves it enabled. A missing "id"
            // leaves fragmentId at 0.
            hasMenu = bundle.getBoolean("hasMenu");
            fragmentId = bundle.getInt("id");
        }
        View view;
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        if (shouldShowMenu() && hasMenu) {
            setHasOptionsMenu(true);// 设置Fragment的OptionsMenu生效
        }
        // Binding runs before initViews and init, so those hooks see the annotated fields already
        // filled.
        ButterKnife.bind(this, view);
        initViews(view);
        init(view);
        if (shouldShowMenu() && hasMenu) {
            hideMenuKey();
        }

        // Each new view marks a load as pending, so a recreated view triggers onLoadData() again once
        // it becomes visible.
        loadPending = true;
        viewCreated = true;
        tryLoadData();
        return view;
    }

    /**
     * This hint can arrive before the view exists. For example, if true comes first, userVisible
     * becomes true and tryLoadData returns because viewCreated is false. Later onCreateView sets
     * viewCreated and loadPending, and its own tryLoadData call performs the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        userVisible = true;
        tryLoadData();
    }

    /**
     * Only the flag changes and a running load is not cancelled. Becoming visible again loads only
     * if a new view has marked a load as pending.
     */
    protected void onInvisible() {
        userVisible = false;
    }

    /**
     * onLoadData() runs only when the view is created and the fragment is visible. Both flags are
     * cleared first, so later visibility changes do nothing until onCreateView marks a new load as
     * pending.
     */
    protected void tryLoadData() {
        if (isViewCreated() && isUserVisible()) {
            if (dataLoaded || isLoadPending()) {
                dataLoaded = false;
                loadPending = false;
                onLoadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isLoadPending() {
        return loadPending;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    protected boolean shouldShowMenu() {
        return false;
    }

    protected abstract int getLayoutId();

    protected void initViews(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Clears the permanent menu key flag so the overflow menu is shown.
     */
    private void hideMenuKey() {
        try {
            ViewConfiguration mViewConfiguration = ViewConfiguration.get(getActivity());
            Field mFields = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            mFields.setAccessible(true);
            mFields.setBoolean(mViewConfiguration, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the Activity saved in onAttach, so calling this before attachment throws a
     * NullPointerException.
     */
    protected MlsApplication getMlsApplication() {
        return (MlsApplication) activity.getApplication();
    }

    protected void logObject(Object o) {
        ToastUtils.showNetError(o);
    }

    /**
     * The loop bound is inclusive, so it builds maxCount + 1 items: three with the default of 2.
     */
    protected List createTestList() {
        List list = new ArrayList();
        for (int i = 0; i <= maxCount; i++) {
            TestModel model = new TestModel();
            model.text = "王者测试课程";
            list.add(model);
        }
        return list;
    }
}
