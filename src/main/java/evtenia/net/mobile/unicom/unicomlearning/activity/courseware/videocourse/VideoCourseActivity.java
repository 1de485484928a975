/*
 * Hosts two tabs in a pager, the user's videos at page 0 and the course page at page 1, and starts
 * the system video recorder after a camera permission request. Listeners keep the radio group and
 * the pager in step, and the title search icon shows only on page 0. A recording goes to a file
 * whose path is kept in videoPath. Once the recorder returns OK, the file is added to the media
 * library and handed with the course and chapter ids to VideoPreViewActivity. The activity
 * finishes itself when the chapter-created broadcast that VideoPreViewActivity sends arrives.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.adapter.MainActivityPagerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.fragment.MyVideoFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.fragment.VideoCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

/**
 * 我的视频/视频录制
 */
public class VideoCourseActivity extends BaseActivity {

    @BindView(R.id.back) LinearLayout back; //返回
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.title_right_text) TextView title_right_text;
    @BindView(R.id.title_refresh) ImageView title_refresh; //筛选
    @BindView(R.id.screen_layout) LinearLayout screen_layout;

    @BindView(R.id.radioGroup) RadioGroup radioGroup; //选项卡
    @BindView(R.id.picture_btn) RadioButton picture_btn;
    @BindView(R.id.shooting) RadioButton shooting; //视频录制

    private MainActivityPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    @BindView(R.id.view_pager) IndexViewPager view_pager;

    private VideoCourseFragment courseFragment = new VideoCourseFragment();
    private MyVideoFragment myVideoFragment = new MyVideoFragment();

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set in openCamera before the recorder starts and read back in onActivityResult, which takes
     * the file from this field and not from the result intent.
     */
    private String videoPath = "";
    /**
     * Both ids stay empty only if there is no intent; if an extra is missing the id becomes null,
     * and the ids go to the preview unchanged.
     */
    private String chapterId = ""; //章节id
    private String courseId = ""; //课程id

    /**
     * Page shown first; page 0 is the video list because setupViewPager adds it first.
     */
    private int startPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videocourse;
    }

    @Override
    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back: //返回
                finish();
                break;
            case R.id.shooting: //录制
                // The recorder opens only when the camera group is granted; a denial leaves the
                // screen unchanged.
                AndPermission.with(activity)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                openCamera();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {

                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * Finishes the activity only when both the action and the key extra equal the chapter-created
     * action, which is what VideoPreViewActivity.sendChapterBroadcast sends after a chapter is
     * created.
     */
    private BroadcastReceiver chapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION")){
                String message = intent.getStringExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY");
                if ("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION".equals(message)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity comes back to the foreground it switches to page 1, checking the
        // radio as well so that the tab and the page agree.
        picture_btn.setChecked(true);
        view_pager.setCurrentItem(1, false);
    }

    @Override
    public void initViews() {
        readIntentExtras();
        setupTitle();
        setupViewPager();
        setupListeners();
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    /**
     * Reads the following properties from Intent:
     *
     * @see VideoCourseActivity#courseId
     * @see VideoCourseActivity#chapterId
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        courseId = intent.getStringExtra("COURSE_ID");
        chapterId = intent.getStringExtra("CHAPTER_ID");
    }

    private void setupListeners(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int position) {
                // Each radio id maps to a fixed page index, and these indexes must follow the
                // order in which setupViewPager adds the fragments.
                switch (position){
                    case R.id.my_video:
                        view_pager.setCurrentItem(0, false);
                        break;
                    case R.id.picture_btn:
                        view_pager.setCurrentItem(1, false);
                        break;
                }
            }
        });

        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The search icon is visible only on the video list page; INVISIBLE keeps its
                // space in the title bar.
                switch (position){
                    case 0:
                        title_refresh.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        title_refresh.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupViewPager(){
        fragments.add(myVideoFragment);
        fragments.add(courseFragment);
        fragmentManager = getSupportFragmentManager(); //Fragment 管理器
        pagerAdapter = new MainActivityPagerAdapter(fragmentManager, fragments);
        view_pager.setAdapter(pagerAdapter);
        view_pager.setCurrentItem(startPage);
        // A limit of 4 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        view_pager.setOffscreenPageLimit(4);
    }

    private void setupTitle(){
        title_right_text.setVisibility(View.GONE);
        title_refresh.setVisibility(View.VISIBLE);

        title_tv.setText(getResources().getString(R.string.my_video));
        title_refresh.setImageResource(R.mipmap.icon_seach);
    }

    @Override
    public void initData() {
        IntentFilter intentFilter = new IntentFilter("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        // Registered here and unregistered in onDestroy, so the receiver stays active for as long
        // as the activity exists, including while it is in the background.
        registerReceiver(chapterReceiver, intentFilter);
    }

    /**
     * 打开视频录制
     */
    public void openCamera(){
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no app can handle video capture nothing happens, and videoPath keeps its old value.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            File videoFile = PictureFileUtils.createCameraFile(this,2,"");
            videoPath = videoFile.getAbsolutePath(); //视频文件全路径
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(videoFile));
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //视频质量 0:低 1:高
            startActivityForResult(takeVideoIntent, PictureConfig.REQUEST_CAMERA); //跳转到手机原装视频录制界面
        }
    }

    /**
     * 按系统版本获取文件Uri
     */
    private Uri getFileUri(File file) {
        // Uses FileProvider from Android 6.0 on and a plain file Uri below that; the authority is
        // the package name plus .provider.
        String authority = getPackageName() + ".provider";
        //判断版本是否在6.0以上
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(context, authority, file) : Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the camera request continues; a cancelled recording opens no
        // preview.
        if(resultCode == RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA){
            //广播存入相册
            File appFile = new File(videoPath);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appFile);
            mediaScanIntent.setData(uri);
            activity.sendBroadcast(mediaScanIntent);

            //跳转到预览
            Bundle bundle = new Bundle();
            // PATH, CHAPTER_ID and COURSE_ID are the keys VideoPreViewActivity.readIntentData
            // reads; FROM is not set, so the preview gets the default -1 and takes the full save
            // path.
            bundle.putString("PATH",videoPath);
            bundle.putString("CHAPTER_ID", chapterId);
            bundle.putString("COURSE_ID", courseId);
            IntentLauncher.launchWithExtras(activity, VideoPreViewActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(chapterReceiver);
        chapterReceiver = null;
    }
}
