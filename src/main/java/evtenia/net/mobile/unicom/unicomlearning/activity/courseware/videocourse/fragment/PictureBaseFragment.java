/*
 * Base fragment for picture selection that copies the settings of a PictureSelectionConfig into
 * protected fields for its subclasses. onCreateView first chooses the config, either restored from
 * the saved Bundle or taken from PictureSelectionConfig.getInstance(). It then records the
 * activity as context and runs initConfig, which also reads three style flags from theme
 * attributes. onSaveInstanceState writes the config and the two paths under the same keys that
 * onCreateView reads back. It also offers a toast plus loading and wait dialogs, and closes both
 * dialogs in onDestroy.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.AttrsUtils;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;

public class PictureBaseFragment extends BaseFragment  {
	protected String originalPath;
	protected int compressQuality;
	protected String cameraPath;
	protected int minSelectNum;
	protected int cropAspectY;
	protected String mimeType;
	protected int maxSelectNum;
	protected int videoRequest;
	/**
	 * Source of every setting read by initConfig; without saved state it is whatever getInstance()
	 * returns, so writes to it, such as isCheckNumMode, land on that object.
	 */
	protected PictureSelectionConfig config;
	protected boolean isSingleCrop;
	/**
	 * Set from getActivity() in onCreateView; showToast uses it, so it is null until then.
	 */
	protected Context context;
	protected boolean isEnablePreview;
	protected boolean isUseCrop;
	protected boolean isAnimation;
	protected int imageSpanCount;
	protected int cropAspectX;
	protected boolean isCompress;
	protected boolean isCrop;
	protected int cropHeight;
	protected int recordSecond;
	protected boolean isFullScreen;
	protected boolean isGifEnabled;
	protected boolean isStatusFontDark;
	protected boolean isPreviewMode;
	protected int requestCode;
	protected int cropWidth;
	protected int selectionMode;
	protected int imageSpan;
	protected boolean isCheckNumMode;
	protected boolean isCameraMode;
	protected boolean isCountEnabled;
	protected boolean isPreviewStatusFontDark;
	/**
	 * Nothing in this class creates waitDialog; dismissWaitDialog only closes one that a subclass
	 * has assigned.
	 */
	protected PictureDialog waitDialog;
	protected boolean isOpenClickSound;
	protected boolean isVideoCompress;
	protected boolean isCameraFront;
	protected int maxVideoSecond;
	protected List<LocalMedia> selectedList;
	protected boolean isCompleteNumStyle;
	protected boolean isShowCamera;
	protected int chooseMode;
	protected int mediaType;
	/**
	 * Replaced on each showLoadingDialog call, after the previous dialog has been dismissed.
	 */
	protected PictureDialog loadingDialog;
	protected int cameraRequest;
	protected int themeStyle;
	protected int minVideoSecond;
	protected boolean isDragFame;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Restoring uses the keys written in onSaveInstanceState; on a fresh start cameraPath and
		// originalPath stay null.
		if (savedInstanceState != null) {
			config = savedInstanceState.getParcelable("PictureSelectorConfig");
			cameraPath = savedInstanceState.getString("CameraPath");
			originalPath = savedInstanceState.getString("OriginalPath");
		} else {
			config = PictureSelectionConfig.getInstance();
		}
		super.onCreate(savedInstanceState);
		context = getActivity();
		// initConfig dereferences config, so it must run after config is chosen above; a saved
		// Bundle lacking the config key would leave config null and fail here.
		initConfig();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 初始化配置
	 */
	private void initConfig() {
		// Primitive settings are copied into fields here, so later changes to config do not reach
		// them. selectedList may still be the same list object as config.selectedList.
		isCameraMode = config.isCameraMode;
		mimeType = config.mimeType;
		// Theme attributes are read through getActivity(), so the fragment must be attached when
		// initConfig runs.
		isStatusFontDark = AttrsUtils.getTypeValueBoolean(getActivity(), R.attr.picture_statusFontColor);
		isPreviewStatusFontDark = AttrsUtils.getTypeValueBoolean(getActivity(), R.attr.picture_preview_statusFontColor);
		mediaType = config.mediaType;
		selectedList = config.selectedList;
		if (null == selectedList) {
			selectedList = new ArrayList<>();
		}
		chooseMode = config.chooseMode;
		// When selectionMode is 1, any preselected list is replaced with a new empty list.
		if (config.selectionMode == 1) {
			selectedList = new ArrayList<>();
		}
		selectionMode = config.selectionMode;
		isFullScreen = config.isFullScreen;
		isCompress = config.isCompress;
		isGifEnabled = config.isGifEnabled;
		cropWidth = config.cropWidth;
		cropHeight = config.cropHeight;
		isCrop = config.isCrop;
		isShowCamera = config.isShowCamera;
		// This also writes the attribute value back into config.isCheckNumMode, so the saved config carries it.
		isCheckNumMode = config.isCheckNumMode = AttrsUtils.getTypeValueBoolean(getActivity(), R.attr.picture_style_checkNumMode);
		isPreviewMode = config.isPreviewMode;
		minSelectNum = config.minSelectNum;
		maxSelectNum = config.maxSelectNum;
		isCameraFront = config.isCameraFront;
		isAnimation = config.isAnimation;
		imageSpanCount = config.imageSpanCount;
		isCompleteNumStyle = AttrsUtils.getTypeValueBoolean(getActivity(), R.attr.picture_style_numComplete);
		recordSecond = config.recordSecond;
		minVideoSecond = config.minVideoSecond;
		maxVideoSecond = config.maxVideoSecond;
		requestCode = config.requestCode;
		cropAspectX = config.cropAspectX;
		cropAspectY = config.cropAspectY;
		imageSpan = config.imageSpan;
		themeStyle = config.themeStyle;
		compressQuality = config.compressQuality;
		cameraRequest = config.cameraRequest;
		videoRequest = config.videoRequest;
		isEnablePreview = config.isEnablePreview;
		isSingleCrop = config.isSingleCrop;
		isVideoCompress = config.isVideoCompress;
		isCountEnabled = config.isCountEnabled;
		isUseCrop = config.isUseCrop;
		isDragFame = config.isDragFame;
		isOpenClickSound = config.isOpenClickSound;
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("CameraPath", cameraPath);
		outState.putString("OriginalPath", originalPath);
		outState.putParcelable("PictureSelectorConfig", config);
	}

	/***
	 * 提示
	 *
	 * @param text
	 */
	protected void showToast(String text) {
		// Shows for Toast.LENGTH_LONG using the context field, which onCreateView must already
		// have set.
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示加载动画
	 */
	protected void showLoadingDialog() {
		// Does nothing while the activity is finishing; otherwise any dialog already showing is
		// closed first, so repeated calls leave one visible dialog instead of stacking two.
		if (!getActivity().isFinishing()) {
			dismissLoadingDialog();
			loadingDialog = new PictureDialog(getActivity());
			loadingDialog.show();
		}
	}

	/**
	 * 隐藏
	 */
	protected void dismissLoadingDialog() {
		// Any exception from the check or from dismiss is printed and swallowed, so callers,
		// including onDestroy, can invoke this at any time.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏等待提示框
	 */
	protected void dismissWaitDialog() {
		try {
			// Unlike dismissLoadingDialog, this skips dismissal once the activity is finishing; a
			// null getActivity() throws inside the try and is only printed.
			if (!getActivity().isFinishing()) {
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both dialogs are closed after super.onDestroy(); each helper catches its own exceptions,
		// so the second still runs if the first fails.
		dismissWaitDialog();
		dismissLoadingDialog();
	}

	@Override
	protected int getLayoutId() {
		// Returns 0 as the layout id, which is what BaseFragment receives unless a subclass
		// overrides this.
		return 0;
	}

	@Override
	public void init(View view) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onLoadData() {

	}

}
