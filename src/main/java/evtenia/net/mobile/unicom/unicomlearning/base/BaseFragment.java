/*
 * Base fragment that builds its view from getLayoutId, reads two optional arguments and lets
 * subclasses hook in at fixed points of onCreateView. The host activity is stored at attach time
 * in two fields that hold the same object, and getMlsApplication reads the application through one
 * of them. When a subclass returns true from shouldShowMenu and the "hasMenu" argument allows it,
 * the fragment requests an options menu and turns off the reported permanent menu key. The
 * createTestList helpers build placeholder TestModel lists, and a set of protected flags is left
 * for subclasses; of these, onDestroy only resets loaded.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
 * Base fragment whose onCreateView inflates getLayoutId, binds views, then runs initViews,
 * init and onLoadData in that order.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ViewLifecycle {

    protected boolean loaded = false;
    protected boolean needRefresh = false;
    public int state = 0;

    protected Activity hostActivity;
    // The host activity as some screens read it.
    protected Activity mActivity;

    // Load-state flags the screens keep for their own requests.
    protected boolean isLoading, isRequesting, loading, isDateComplete, canLoadMore, isLoadSuccess,
            destroyed;

    protected LayoutInflater layoutInflater;
    protected int argumentId;

    // Menu state
    protected boolean menuEnabled = true;

    protected int testListSize = 2;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("test", "BaseFragment - onCreateView-------");
        layoutInflater = inflater;

        Bundle bundle = getArguments();
        // Without any arguments hasMenu stays true, but a Bundle that lacks the key gets false
        // from getBoolean. So passing arguments without "hasMenu" turns the menu off, and
        // argumentId likewise falls back to 0.
        boolean hasMenu = true;
        if (bundle != null) {
            hasMenu = bundle.getBoolean("hasMenu");
            argumentId = bundle.getInt("id");
        }

        View view;
        // A layout id of 0 means there is no layout resource, so view creation falls back to the
        // superclass.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        // Both conditions must hold, and shouldShowMenu returns false here, so only subclasses
        // that override it get a menu.
        if (shouldShowMenu() && hasMenu) {
            // 允许按键事件出发onCreateOptionsMenu
            setHasOptionsMenu(true);
        }

        ButterKnife.bind(this, view);
        initViews(view);
        init(view);
        onLoadData();

        // Runs after onLoadData, under the same two conditions as setHasOptionsMenu.
        if (shouldShowMenu() && hasMenu) {
            disableMenuKey();
        }

        return view;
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
        loaded = false;
    }

    /**
     * 设置disableMenukey
     */
    private void disableMenuKey() {
        // Uses reflection to set sHasPermanentMenuKey to false on the ViewConfiguration for the
        // host activity, so the device reports no hardware menu key. Any failure, such as the
        // field not existing, is printed and ignored, leaving the setting unchanged.
        try {
            // 设置menu的键不生效
            ViewConfiguration mconfig = ViewConfiguration.get(getActivity());
            Field menukey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menukey.setAccessible(true);
            menukey.setBoolean(mconfig, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 判断是否显示menu
     */
    protected boolean shouldShowMenu() {
        return false;
    }

    protected void initViews(View view) {
    }

    /**
     * Runs the screen's init(View); initData then runs its onLoadData() and onLoad(), the steps
     * that load its data.
     */
    protected void setupViews(View view) {
        init(view);
    }

    /**
     * onCreateView does not call this, so in this class onLoad is reached only through initData.
     * Calling it after onCreateView runs onLoadData a second time.
     */
    protected void initData() {
        onLoadData();
        onLoad();
    }

    public void init(View view) {
    }

    public void onLoadData() {
    }

    public void onLoad() {
    }


    protected MlsApplication getMlsApplication() {
        return (MlsApplication) hostActivity.getApplication();
    }

    protected void showMessage(Object msg) {
        ToastUtils.showNetError(msg);
    }

    /**
     * The loop bound is inclusive, giving testListSize + 1 items, 3 with the default of 2, each
     * with the same text.
     */
    protected List createTestList() {
        List dataList = new ArrayList<TestModel>();
        for (int i = 0; i <= testListSize; i++) {
            TestModel model = new TestModel();
            model.text = "王者测试课程";
            dataList.add(model);
        }

        return dataList;
    }

    /**
     * Uses the same inclusive bound: a size of 0 gives one item, 4 gives five, and a negative size
     * gives an empty list.
     */
    protected List createTestList(int size) {
        List dataList = new ArrayList<TestModel>();
        for (int i = 0; i <= size; i++) {
            TestModel model = new TestModel();
            model.text = "王者测试课程";
            dataList.add(model);
        }

        return dataList;
    }
}
