// Stands in for PictureSelector's (com.luck.picture.lib) selection options; not served by any registry.
package com.luck.picture.lib;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * The options of one picking session, kept in PictureSelectionConfig.getInstance(), which
 * PictureSelectorActivity reads; forResult starts it. Options the stand-in's grid has no use for
 * are accepted and kept where the config has a field for them.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        config = PictureSelectionConfig.getCleanInstance();
        config.mediaType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        config.maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel minSelectNum(int num) {
        config.minSelectNum = num;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        config.imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        config.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        config.isEnablePreview = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel compressGrade(int grade) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        config.isShowCamera = show;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoom) {
        config.isAnimation = zoom;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        config.isCrop = crop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        config.isCompress = compress;
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.cropAspectX = x;
        config.cropAspectY = y;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        config.isGifEnabled = gif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        config.isOpenClickSound = sound;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        config.isDragFame = drag;
        return this;
    }

    /** Where taken or produced files go. */
    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** A text handed back with the result (extra "title"). */
    public PictureSelectionModel setTitle(String title) {
        extras.putString("title", title);
        return this;
    }

    private final Bundle extras = new Bundle();

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtras(extras);
        selector.start(intent, requestCode);
    }

    /** The result carries the given text back as the extra "FROM". */
    public void forResult(int requestCode, String from) {
        extras.putString("FROM", from);
        forResult(requestCode);
    }

    /** The result carries the given extras back. */
    public void forResult(int requestCode, Bundle bundle) {
        extras.putAll(bundle);
        forResult(requestCode);
    }
}
