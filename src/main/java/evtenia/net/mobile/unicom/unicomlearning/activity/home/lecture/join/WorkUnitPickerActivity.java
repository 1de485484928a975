/*
 * Shows organisational units for the user to choose one and returns its name and id. loadData
 * builds a short preset list (the headquarters entry, the user's own unit and the last unit
 * picked) and requests the unit tree. Reply 140 turns the returned units into pinyin-keyed
 * LocalCityBeans, sorts them and passes both lists to CityPickerAdapter. Tapping a unit saves it
 * in prefs as the new last pick and finishes with RESULT_OK, echoing the caller's FROM value. The
 * side letter bar scrolls the list to the first unit under the chosen letter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter.CitySearchAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter.CityPickerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.sort.PinyinComparator;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.LocalCityBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.SideLetterBar;

public class WorkUnitPickerActivity extends BaseActivity implements View.OnClickListener {

    private SideLetterBar sideLetterBar;//A-Z参照
    private ListView cityListView;
    private TextView titleView;
    private LinearLayout backButton;
    private ListView searchResultList;
    private CitySearchAdapter searchAdapter;
    private CityPickerAdapter cityAdapter;
    private User user;
    /**
     * Preset entries shown alongside the full list; built once by initCityOptions.
     */
    private List<LocalCityBean> cityOptions;
    /**
     * Empty until reply 140, then replaced with a new sorted list.
     */
    private List<LocalCityBean> allCities = new ArrayList<LocalCityBean>();
    private List<LocalCityBean> extraCities = new ArrayList<LocalCityBean>();
    /**
     * Parsed by initCityOptions to give the headquarters preset its id.
     */
    public static String HEADQUARTERS_ID = "11392008";
    public static int headquartersIdValue = 11392008;
    /**
     * 获取数据的回调
     * */
    public Handler resultHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 140:
                    // Unchecked cast: code 140 carries the unit list returned by getUserGroupTree.
                    List<UserGroupTreeBean> userGroupTreeBeans = (List<UserGroupTreeBean>) msg.obj;
                    applyCities(userGroupTreeBeans);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Stays -1 when the caller sent no FROM extra; finishWithCity passes it back unchanged.
     */
    private int sourceFrom = -1;//从哪个页面调过来的

    /**
     * 将接口返回的单位列表转为按拼音排序的列表
     * */
    private void applyCities(List<UserGroupTreeBean> userGroupTreeBeans) {
        // A new list is built on each reply and reaches the adapter through updateData.
        allCities = new ArrayList<LocalCityBean>();
        for (UserGroupTreeBean userGroupTreeBean : userGroupTreeBeans) {
            final LocalCityBean localCityBean = new LocalCityBean();
            localCityBean.setName(userGroupTreeBean.getName());
            // Any name containing "重庆" gets the fixed key "CHONG"; every other name is keyed by
            // the pinyin of its first character only.
            if (userGroupTreeBean.getName().indexOf("重庆") != -1) {
                localCityBean.setPinyin("CHONG");
            } else {
                localCityBean.setPinyin(com.github.promeg.pinyinhelper.Pinyin.toPinyin(userGroupTreeBean.getName().charAt(0)));
            }
            localCityBean.setId(userGroupTreeBean.getId());
            allCities.add(localCityBean);
        }
        // Sorted by PinyinComparator before the adapter gets both lists.
        Collections.sort(allCities, new PinyinComparator());
        cityAdapter.updateData(allCities, cityOptions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hire_dept_picker;
    }

    @Override
    public void initViews() {
        Intent data = getIntent();
        if (data != null) {
            sourceFrom = data.getIntExtra("FROM", -1);
        }
        // initCityOptions later reads this user's unit name and id.
        user = getMlsApplication().getCurrentUser();
        initListViews();
        // Adapters are attached to the list views found in initListViews, so that call must come
        // first.
        initAdapters();
    }

    @Override
    public void loadData() {
        initCityOptions();
        requestUserGroups();
    }

    /**
     * 初始化单位列表及标题栏视图
     */
    private void initListViews() {
        cityListView = (ListView) findViewById(R.id.listview_all_city);
        TextView tvOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(tvOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                // Maps the letter to the adapter position of its first unit and scrolls there.
                int position = cityAdapter.getPositionForLetter(letter);
                cityListView.setSelection(position);
            }
        });

        searchResultList = (ListView) findViewById(R.id.listview_search_result);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        backButton = (LinearLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("选择单位");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setting a result.
                finish();
            }
        });
    }

    private void initCityOptions() {
        // Built only when absent or empty, so a repeated loadData keeps the existing options.
        if (cityOptions == null || cityOptions.isEmpty()) {
            cityOptions = new ArrayList<LocalCityBean>();
            final String headquartersName = "中国联通总部";
            cityOptions.add(new LocalCityBean(headquartersName, com.github.promeg.pinyinhelper.Pinyin.toPinyin('中'),//取“中”字的拼音
                    Integer.valueOf(HEADQUARTERS_ID)));//总部单独设置一个选项
            // 用户自身单位
            if (!CommonUtils.isBlank(user.getUserGroupName())
                    && !headquartersName.equals(user.getUserGroupName())) {//如果单位不是总部
                cityOptions.add(new LocalCityBean(CommonUtils.nullToEmpty(user.getUserGroupName()), "",
                        user.getUserGroupId()));
            }
            // 用户最近一次选择单位记录
            String pickedCity = PrefsUtils.getString(activity, "picked_city", "");
            // A missing saved id defaults to 0.
            int pickedId = PrefsUtils.getInt(activity, "picked_Id", 0);
            if (!CommonUtils.isBlank(pickedCity) && pickedId != user.getUserGroupId()//与用户自身单位不重复
                    && !headquartersName.equals(pickedCity)) {//如果单位不是总部
                cityOptions.add(new LocalCityBean(pickedCity, "", pickedId));
            }
        }
    }

    private void initAdapters() {
        // allCities is still empty here; reply 140 fills it through updateData.
        cityAdapter = new CityPickerAdapter(this, allCities, cityOptions);
        cityAdapter.setOnCityClickListener(new CityPickerAdapter.CityClickListener() {

            @Override
            public void onCityClick(String name, int id) {
                finishWithCity(name, id);
            }
        });

        searchAdapter = new CitySearchAdapter(this, null);

        cityListView.setAdapter(cityAdapter);
        searchResultList.setAdapter(searchAdapter);
    }

    private void finishWithCity(String name, int id) {
        // Saved first, so the next opening of this screen lists it as the last pick.
        saveCity(name, id);
        Intent data = new Intent();
        data.putExtra("picked_city", name);
        data.putExtra("picked_Id", id);
        // Echoes the caller's FROM value so the caller can tell which request this result answers.
        data.putExtra("FROM", sourceFrom);
        setResult(RESULT_OK, data);
        finish();
    }

    private void saveCity(String cityName, int id) {
        PrefsUtils.putString(activity, "picked_city", cityName);
        PrefsUtils.putInt(activity, "picked_Id", id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void requestUserGroups() {
        // The unit list comes back to resultHandler as code 140.
        ApiRequests.getUserGroupTree(activity, resultHandler);
    }
}
