// Stands in for PictureSelector's (com.luck.picture.lib) PictureSelectionConfig; not served by any registry.
package com.luck.picture.lib.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one picker session; getInstance() is the one the picker reads.
 */
public final class PictureSelectionConfig implements Parcelable {

    public int mediaType = PictureMimeType.ofImage();
    public boolean isCameraMode;
    public String mimeType;
    public int chooseMode;
    public int selectionMode = 2;
    public boolean isFullScreen;
    public boolean isCompress;
    public boolean isGifEnabled;
    public int cropWidth;
    public int cropHeight;
    public boolean isCrop;
    public boolean isShowCamera = true;
    public boolean isCheckNumMode;
    public boolean isPreviewMode;
    public int minSelectNum;
    public int maxSelectNum = 9;
    public boolean isCameraFront;
    public boolean isAnimation = true;
    public int imageSpanCount = 4;
    public int recordSecond;
    public int minVideoSecond;
    public int maxVideoSecond;
    public int requestCode = PictureConfig.CHOOSE_REQUEST;
    public int cropAspectX;
    public int cropAspectY;
    public int imageSpan;
    public int themeStyle;
    public int compressQuality = 90;
    public int cameraRequest = PictureConfig.REQUEST_CAMERA;
    public int videoRequest;
    public boolean isEnablePreview;
    public boolean isSingleCrop;
    public boolean isVideoCompress;
    public boolean isCountEnabled;
    public boolean isUseCrop;
    public boolean isDragFame;
    public boolean isOpenClickSound;
    public int overrideWidth;
    public int overrideHeight;
    public List<LocalMedia> selectedList = new ArrayList<>();

    private static PictureSelectionConfig sInstance;

    public PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        if (sInstance == null) {
            sInstance = new PictureSelectionConfig();
        }
        return sInstance;
    }

    /** Starts a new session with default settings. */
    public static PictureSelectionConfig getCleanInstance() {
        sInstance = new PictureSelectionConfig();
        return sInstance;
    }

    private static boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    private static void writeBoolean(Parcel dest, boolean value) {
        dest.writeByte((byte) (value ? 1 : 0));
    }

    protected PictureSelectionConfig(Parcel in) {
        mediaType = in.readInt();
        isCameraMode = readBoolean(in);
        mimeType = in.readString();
        chooseMode = in.readInt();
        selectionMode = in.readInt();
        isFullScreen = readBoolean(in);
        isCompress = readBoolean(in);
        isGifEnabled = readBoolean(in);
        cropWidth = in.readInt();
        cropHeight = in.readInt();
        isCrop = readBoolean(in);
        isShowCamera = readBoolean(in);
        isCheckNumMode = readBoolean(in);
        isPreviewMode = readBoolean(in);
        minSelectNum = in.readInt();
        maxSelectNum = in.readInt();
        isCameraFront = readBoolean(in);
        isAnimation = readBoolean(in);
        imageSpanCount = in.readInt();
        recordSecond = in.readInt();
        minVideoSecond = in.readInt();
        maxVideoSecond = in.readInt();
        requestCode = in.readInt();
        cropAspectX = in.readInt();
        cropAspectY = in.readInt();
        imageSpan = in.readInt();
        themeStyle = in.readInt();
        compressQuality = in.readInt();
        cameraRequest = in.readInt();
        videoRequest = in.readInt();
        isEnablePreview = readBoolean(in);
        isSingleCrop = readBoolean(in);
        isVideoCompress = readBoolean(in);
        isCountEnabled = readBoolean(in);
        isUseCrop = readBoolean(in);
        isDragFame = readBoolean(in);
        isOpenClickSound = readBoolean(in);
        overrideWidth = in.readInt();
        overrideHeight = in.readInt();
        selectedList = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType);
        writeBoolean(dest, isCameraMode);
        dest.writeString(mimeType);
        dest.writeInt(chooseMode);
        dest.writeInt(selectionMode);
        writeBoolean(dest, isFullScreen);
        writeBoolean(dest, isCompress);
        writeBoolean(dest, isGifEnabled);
        dest.writeInt(cropWidth);
        dest.writeInt(cropHeight);
        writeBoolean(dest, isCrop);
        writeBoolean(dest, isShowCamera);
        writeBoolean(dest, isCheckNumMode);
        writeBoolean(dest, isPreviewMode);
        dest.writeInt(minSelectNum);
        dest.writeInt(maxSelectNum);
        writeBoolean(dest, isCameraFront);
        writeBoolean(dest, isAnimation);
        dest.writeInt(imageSpanCount);
        dest.writeInt(recordSecond);
        dest.writeInt(minVideoSecond);
        dest.writeInt(maxVideoSecond);
        dest.writeInt(requestCode);
        dest.writeInt(cropAspectX);
        dest.writeInt(cropAspectY);
        dest.writeInt(imageSpan);
        dest.writeInt(themeStyle);
        dest.writeInt(compressQuality);
        dest.writeInt(cameraRequest);
        dest.writeInt(videoRequest);
        writeBoolean(dest, isEnablePreview);
        writeBoolean(dest, isSingleCrop);
        writeBoolean(dest, isVideoCompress);
        writeBoolean(dest, isCountEnabled);
        writeBoolean(dest, isUseCrop);
        writeBoolean(dest, isDragFame);
        writeBoolean(dest, isOpenClickSound);
        dest.writeInt(overrideWidth);
        dest.writeInt(overrideHeight);
        dest.writeTypedList(selectedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel in) {
            return new PictureSelectionConfig(in);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}
