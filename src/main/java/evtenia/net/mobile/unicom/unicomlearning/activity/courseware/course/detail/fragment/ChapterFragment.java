/*
 * Shows a course's chapters in a pull-to-refresh list inside the course detail screen, and lets
 * the user open, share, delete or create chapters. The list is filled by loadChapters, whose reply
 * arrives on the handler as message 108; pull-to-refresh, onLoadData and a create-chapter
 * broadcast all go through that same call. Tapping a row asks for storage permission, then
 * openChapter prefers a downloaded courseware file and otherwise uses the server URL or
 * SeeChapterActivity. The share callback sets clickedPosition, which the delete request and the
 * 113 reply both read. The receiver registered in initViews is unregistered in onDestroy.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.SeeChapterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.adapter.ChapterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.VideoCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.store.upload.TimeUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * 课程章节
 */
public class ChapterFragment extends BaseRecyclerListFragment {

    /**
     * Set only when the host is a CourseDetailActivity. loadChapters and the add popup both call
     * getCourseId() on it, so they rely on that host.
     */
    private CourseDetailActivity courseDetailActivity = null;

    /**
     * Holds the chapter rows; openChapter, openSeeChapter and the delete handling all index into
     * its data list by row position.
     */
    private ChapterAdapter adapter;
    /**
     * Starts empty and is replaced as a whole by each message 108 reply.
     */
    private List<ChapterBean> chapters = new ArrayList<>();
    /**
     * Label of the card/list toggle in the top view, rewritten by the toggle's click handler
     * together with changeImg.
     */
    private TextView changeText;
    private ImageView changeImg;
    private String keyword = "";
    /**
     * Row whose share popup was last opened; -1 until the first share tap.
     */
    private int clickedPosition = -1;

    /**
     * 显示模式 列表/卡片
     */
    boolean cardMode = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CourseDetailActivity) {
            this.courseDetailActivity = (CourseDetailActivity) activity;
        }
    }

    /**
     * Builds the adapter and list, attaches the top, bottom and empty views, and hooks up share,
     * refresh and row taps. It also registers the create-chapter receiver, which onDestroy removes
     * using the same receiver object.
     */
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        setToolbarStyle(-2);

        adapter = new ChapterAdapter(getActivity());
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        setupRecyclerView(adapter, null, null, itemDecoration);

        // The top view holds the card/list toggle, while the bottom view and the empty view both
        // open the add popup.
        addTopView(createTopView());
        addBottomView(createBottomView());
        addEmptyView(createEmptyView());

        // The empty view stays hidden until a message 108 reply brings zero chapters.
        setEmptyVisible(false);
        adapter.setOnItemShareListener(new ChapterAdapter.OnItemShareListener() {
            @Override
            public void onShare(int position) {
                // Remembered so the share popup's delete action and the later 113 reply act on
                // this row.
                clickedPosition = position;
                showSharePopup();

            }
        });

        // Pull-to-refresh reloads the list; handler cases 108, 0 and 907 each call
        // refreshComplete, which ends the spinner.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                loadChapters();
            }
        });

        //拿到通知
        IntentFilter createChapterIntentFilter = new IntentFilter("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        // Registered on the host activity and paired with unregisterReceiver in onDestroy; the
        // action string here must match the one checked in onReceive.
        this.getActivity().registerReceiver(createChapterReceiver, createChapterIntentFilter);

        setupItemClickListener();

    }

    /**
     * Carries the tapped row across the asynchronous permission request, because the granted
     * callback runs later. Each tap overwrites it, so the most recent tap's row is opened.
     */
    private int pendingPosition = -1;

    /**
     * A row tap requests the storage permission group and opens the chapter only if it is granted;
     * on denial nothing happens.
     */
    private void setupItemClickListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pendingPosition = position;
                AndPermission.with(hostActivity).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openChapter(pendingPosition);
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();
            }
        });
    }

    /**
     * Looks for a downloaded courseware file by id, type, digest and starting URL. With a file,
     * VIDEO plays it directly, while AUTO and AUDIO are first unzipped into a new folder under
     * temporaryFileDir and opened from there. Without a file, an empty starting URL shows a toast,
     * VIDEO streams from the server, and every other type goes to SeeChapterActivity.
     */
    private void openChapter(int position) {
        String chapterId = String.valueOf(adapter.getDataList().get(position).getId());
        String type = String.valueOf(adapter.getDataList().get(position).getType());
        String startingUrl = adapter.getDataList().get(position).getStartingUrl();
        String digest = adapter.getDataList().get(position).getDigest();
        File file = new CoursewareUtils().findCoursewareFile(String.valueOf(chapterId), type, digest, startingUrl);

        // The timestamp names the temp folder, temporaryFileDir + "/" + timestamp, so opens at
        // different timestamps unzip into separate folders; the same value is also passed to
        // startRecordPreview.
        final String currentTimestamp = TimeUtils.currentTimestamp();
        String path = AppConfig.temporaryFileDir + "/" + currentTimestamp;
        final String courseId = String.valueOf(adapter.getDataList().get(position).getCourse().getId());
        final String title = String.valueOf(adapter.getDataList().get(position).getTitle());

        if (file != null) {
            // 非视频的本地课件先解压到临时目录
            if (!"VIDEO".equals(type)) {
                // If creating the folder or unzipping throws, a toast is shown and the chapter
                // opens in SeeChapterActivity instead; the return keeps the switch below from
                // opening a partly extracted folder.
                try {
                    FileUtils.createDirectory(path);
                    CoursewareUtils.unzip(file.getAbsolutePath(), path);
                } catch (Exception ex) {
                    ToastUtils.showToast("打开本地文件失败");
                    openSeeChapter(position);
                    ex.printStackTrace();
                    return;
                }
            }
            // AUTO and AUDIO receive the unzipped folder path, while VIDEO receives the original
            // file path because it was never unzipped.
            switch (type) {
                case "VIDEO":
                    new CoursewareUtils().startVideoPreview(getActivity(), courseId, chapterId, file.getAbsolutePath());
                    break;
                case "AUTO":
                    new CoursewareUtils().startGraphicCheck(getActivity(), path, courseId, chapterId, title);
                    break;
                case "AUDIO":
                    new CoursewareUtils().startRecordPreview(getActivity(), path, courseId, chapterId, title, currentTimestamp);
                    break;

            }
        } else {
            // Without a local file the chapter needs a server URL; a null or empty one stops here
            // after the toast.
            if (startingUrl == null || "".equals(startingUrl)) {
                ToastUtils.showToast((getResources().getString(R.string.course_noupload)));
                return;
            }
            switch (type) {
                case "VIDEO":
                    // The stream address is AppConfig.baseUrl with the chapter's starting URL
                    // appended; the title and intro are passed along as well.
                    new CoursewareUtils().startVideoPreview(getActivity(), courseId, chapterId, AppConfig.baseUrl + adapter.getDataList().get(position).getStartingUrl(), adapter.getDataList().get(position).getTitle(), adapter.getDataList().get(position).getIntro());
                    break;
                default:
                    openSeeChapter(position);
                    break;

            }
        }
    }

    //打开图文和音频的不同处理
    private void openSeeChapter(int position) {
        // Sends the whole ChapterBean as a Parcelable under "ChapterBean", with FROM set to 1.
        Bundle b = new Bundle();
        b.putInt("FROM", 1);
        b.putParcelable("ChapterBean", adapter.getDataList().get(position));
        IntentLauncher.startActivityWithExtras(getActivity(), SeeChapterActivity.class, b);
    }

    /**
     * Reloads only when the intent carries the create-chapter action and its key extra equals that
     * same action string; any other intent is ignored.
     */
    private BroadcastReceiver createChapterReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION")) {
                String key = intent.getStringExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY");
                if ("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION".equals(key)) {
                    //刷新
                    loadChapters();
                }
            }
        }
    };

    @Override
    public void onLoadData() {
        super.onLoadData();
        // onLoadData() fetches the chapter list again rather than clearing it.
        loadChapters();
    }

    /**
     * Inflates against the content root only to obtain layout params, without attaching. Each
     * click flips cardMode and updates the label, icon and adapter together so the three stay in
     * step. The view starts in card mode because of the field's default.
     */
    private View createTopView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.chapter_list_top_view, (ViewGroup) getActivity().findViewById(android.R.id.content), false);

        changeText = (TextView) ButterKnife.findById(view, R.id.chapter_change_tv);
        changeImg = (ImageView) ButterKnife.findById(view, R.id.chapter_change_img);
        LinearLayout changelayout = (LinearLayout) ButterKnife.findById(view, R.id.chapter_list_change_btn);
        changelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardMode) {
                    cardMode = false;
                    changeText.setText("列表视图");
                    changeImg.setImageResource(R.mipmap.chapter_list);
                    adapter.setCardMode(false);

                } else {
                    cardMode = true;
                    changeText.setText("卡片视图");
                    changeImg.setImageResource(R.mipmap.chapter_card);
                    adapter.setCardMode(true);
                }
            }
        });

        return view;
    }

    /**
     * The bottom button only opens the add popup; every creation choice in that popup reads the
     * course id from courseDetailActivity.
     */
    private View createBottomView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.chapter_list_bottom_view, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView addText = (TextView) view.findViewById(R.id.add_chapter_tv);
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddPopup();
            }
        });
        return view;
    }

    /**
     * Gives the empty state its own add button, which opens the same popup as the bottom view.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.chapter_empty_view, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        View addText = ButterKnife.findById(view, R.id.empty_add_chapter_tv);
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddPopup();
            }
        });
        return view;
    }

    /**
     * Most recently shown add popup, kept so the click listener can dismiss it; each showAddPopup
     * call replaces it.
     */
    private CustomPopupWindow addPopup;

    /**
     * Inflates a fresh content view on every call, wires its buttons, and shows it at full screen
     * anchored to the bottom of the list.
     */
    private void showAddPopup() {
        View customView = LayoutInflater.from(hostActivity).inflate(R.layout.chapter_add_pop_view, null);

        setupAddPopupListeners(customView);

        addPopup = new CustomPopupWindow.PopupBuilder(hostActivity).setContentView(customView).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).build().showAtLocation(mLRecyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 设置转件的点击事件
     */
    private void setupAddPopupListeners(View view) {
        // Every button, cancel included, first dismisses the popup; cancel has no case below, so
        // dismissing is all it does.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPopup != null) {
                    addPopup.dismiss();
                }
                switch (v.getId()) {
                    case R.id.make_video:
                        Bundle b = new Bundle();
                        // The result of getCourseId() is passed as the course id, and the
                        // chapter id is left empty for all three creation screens.
                        b.putString("COURSE_ID", courseDetailActivity.getCourseId());
                        b.putString("CHAPTER_ID", "");
                        IntentLauncher.startActivityWithExtras(getActivity(), VideoCourseActivity.class, b);
                        break;
                    case R.id.make_img_text:
                        CoursewareUtils.openImagePickerWithLimit(hostActivity, AppConfig.toGraphicAction, courseDetailActivity.getCourseId(), "");
                        break;
                    case R.id.make_audio:
                        CoursewareUtils.openImagePicker(hostActivity, courseDetailActivity.getCourseId(), "");
                        break;
                }
            }
        };

        ButterKnife.findById(view, R.id.make_video).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.make_img_text).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.make_audio).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.cancel).setOnClickListener(listener);
    }

    /**
     * 分享功能
     */
    private CustomPopupWindow sharePopup;

    /**
     * Follows the same pattern as the add popup but uses the share layout; sharePopup is replaced
     * on each call.
     */
    private void showSharePopup() {
        View customView = LayoutInflater.from(hostActivity).inflate(R.layout.course_share_pop_view, null);

        setupSharePopupListeners(customView);

        sharePopup = new CustomPopupWindow.PopupBuilder(hostActivity).setContentView(customView).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).build().showAtLocation(mLRecyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 设置转件的点击事件
     */
    private void setupSharePopupListeners(View view) {
        // Each button first dismisses the popup. share_customer runs ShareUtils.share on a new
        // background thread, off the UI thread. share_delete sends a request with the id of the
        // row at clickedPosition, and case 113 in the handler removes that row.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
                switch (v.getId()) {
                    case R.id.share_customer:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.share(hostActivity, "好", "好", "", "", "default_course.png", R.mipmap.default_course1);
                            }
                        }).start();
                        break;
                    case R.id.share_delete:
                        ApiRequests.loadRawResponse(getActivity(), handler, String.valueOf(adapter.getDataList().get(clickedPosition).getId()));
                        break;

                }
            }
        };

        ButterKnife.findById(view, R.id.share_customer).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.share_user).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.share_delete).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.cancel).setOnClickListener(listener);
    }

    // -----------------------------Request---------------------------------

    private void loadChapters() {
        // Requests chapters for the course id returned by getCourseId(). The reply is handled
        // in case 108.
        ApiRequests.loadChapters(hostActivity, handler, courseDetailActivity.getCourseId());
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment; request replies therefore change the list and views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 108: // 章节列表加载完成
                    mLRecyclerView.refreshComplete(20);
                    // Unchecked cast, so msg.obj must be a List<ChapterBean> for code 108.
                    chapters = (List<ChapterBean>) msg.obj;
                    // A non-empty list fills the adapter and hides both the empty view and
                    // bottomLayout. An empty list shows both and clears the adapter data.
                    if (chapters.size() > 0) {
                        adapter.setDataList(chapters);
                        updateLoadMore(chapters.size(), 12);
                        setEmptyVisible(false);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        adapter.setDataList(chapters);
                        setEmptyVisible(true);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // Codes 0 and 907 show msg.obj as a message and end a running pull-to-refresh.
                case 0:
                case 907:
                    showMessage(msg.obj);
                    mLRecyclerView.refreshComplete(20);
                    break;
                case 113: // 删除章节
                    // Only the exact string "true" counts as success. On success the row at
                    // clickedPosition is removed from the adapter's list and the whole list is
                    // redrawn.
                    if ("true".equals(msg.obj)) {
                        adapter.getDataList().remove(clickedPosition);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Undoes the registration made in initViews; clearing the field drops the fragment's reference
     * to the receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getActivity().unregisterReceiver(createChapterReceiver);
        createChapterReceiver = null;
    }

}
