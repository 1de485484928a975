/*
 * Shows the device's local videos in a four-column grid and opens a preview screen for the one
 * tapped. onCreateView() first builds the grid and its adapter, then asks for permission to read
 * external storage. When permission is granted, all video media is loaded, the first folder's list
 * is handed to the adapter, and message 1 to the handler dismisses the loading dialog. A tap on an
 * item launches VideoPreViewActivity with the file path, plus the chapter and course ids when the
 * host is a VideoCourseActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.tools.DebugUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.VideoCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.VideoPreViewActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class VideoCourseFragment extends PictureBaseFragment implements PictureImageGridAdapter.OnPhotoSelectChangedListener  {
    private View rootView;
    private LocalMediaLoader mediaLoader;
    private RxPermissions rxPermissions;
    private RecyclerView recyclerView;
    /**
     * Replaced by the loader's folder list only when that list has at least one folder.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private PictureImageGridAdapter gridAdapter;
    /**
     * Set in onAttach only when the host is a VideoCourseActivity; stays null otherwise, which
     * onPictureClick checks.
     */
    private VideoCourseActivity courseActivity;

    /**
     * The list the grid shows. It starts empty and is replaced in loadComplete by the first
     * folder's media.
     */
    private List<LocalMedia> selectedMedias = new ArrayList<>();
    /**
     * Message 0 shows the loading dialog and 1 dismisses it; other values are ignored. This file
     * only sends 1, from loadComplete.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showLoadingDialog();
                    break;
                case 1:
                    dismissLoadingDialog();
                    break;
            }
        }
    };


    /**
     * 关联外部Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves courseActivity null, so previews opened from it carry no chapter
        // or course id.
        if (activity instanceof VideoCourseActivity) {
            this.courseActivity = (VideoCourseActivity) activity;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mypicture_selector_f,container,false);
        // The grid and gridAdapter are set up before permission is requested, so the adapter
        // already exists when the media load completes and calls bindImagesData.
        initRecyclerView(rootView);
        requestPermission();
        return rootView;
    }

    private void requestPermission() {
        rxPermissions = new RxPermissions(getActivity());
        // The loader is limited to video media through PictureMimeType.ofVideo().
        mediaLoader = new LocalMediaLoader(getActivity(), com.luck.picture.lib.config.PictureMimeType.ofVideo(), false, 0L, 0L);
        // The Observer is raw, so onNext receives an Object and casts it to Boolean; RxPermissions
        // emits true when the permission is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                Boolean aBoolean = (Boolean) o;
                if (aBoolean) {
                    initConfig();
                } else {
                    // When permission is denied, only a toast is shown: initConfig() never runs
                    // and the grid stays empty.
                    showToast(getString(R.string.picture_jurisdiction));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void initConfig() {
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                DebugUtil.i("loadComplete:" + folders.size());
                // With no folders, both folders and selectedMedias stay unchanged, so the adapter
                // is bound to the previous list, which is empty the first time.
                if (folders.size() > 0) {
                    VideoCourseFragment.this.folders = folders;
                    // The first folder is marked checked and its media becomes the grid's content.
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localMedias = folder.getImages();
                    // The folder's list replaces the current one unless it is shorter. For
                    // example, a current list of 0 items and a folder of 12 gives 12; a current
                    // list of 20 and a folder of 12 keeps the 20.
                    if (localMedias.size() >= selectedMedias.size()) {
                        selectedMedias = localMedias;
                    }

                }
                if (gridAdapter != null) {
                    // Guards against a null list before binding, since selectedMedias is taken
                    // from folder.getImages().
                    if (selectedMedias == null) {
                        selectedMedias = new ArrayList<>();
                    }
                    gridAdapter.bindImagesData(selectedMedias);
                }
                // Sent whether or not anything was loaded, so the loading dialog is always
                // dismissed once loading completes.
                handler.sendEmptyMessage(1);
            }
        });

    }


    private void initRecyclerView(View rootView) {
        PictureSelectionConfig config = new PictureSelectionConfig();
        config.chooseMode = 2;
        config.selectionMode = 4;
        config.mediaType = com.luck.picture.lib.config.PictureMimeType.ofVideo();
        config.overrideWidth = 160;
        config.overrideHeight = 160;
        config.isAnimation = false;
        config.cropWidth = 3;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.picture_recycler);
        recyclerView.setHasFixedSize(true);
        // Spacing is 2dp converted to pixels for this screen. The spacing decoration's count of 4
        // matches the 4-column span of the GridLayoutManager on the next line.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getActivity(), 2.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        gridAdapter = new PictureImageGridAdapter(getActivity(), config);
        gridAdapter.setShowCamera(true);
        // The fragment itself receives the grid's check, click and selection-change callbacks.
        gridAdapter.setOnPhotoSelectChangedListener(this);
        recyclerView.setAdapter(gridAdapter);
    }

    @Override
    public void onPictureCheck(LocalMedia media, int position) {
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", media.getPath());
        // PATH is always set; the chapter and course ids are added only when the host is a
        // VideoCourseActivity.
        if (null != courseActivity) {
            bundle.putString("CHAPTER_ID", courseActivity.getChapterId());
            bundle.putString("COURSE_ID", courseActivity.getCourseId());
        }
        IntentLauncher.launchWithExtras(hostActivity, VideoPreViewActivity.class, bundle);

    }

    @Override
    public void onChange(List<LocalMedia> selectedImages) {

    }
}
