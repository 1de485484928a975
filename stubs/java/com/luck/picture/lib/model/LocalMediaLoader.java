// Stands in for PictureSelector's (com.luck.picture.lib) LocalMediaLoader; not served by any registry.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures (type PictureMimeType.ofImage()) or videos (ofVideo()) from the
 * media store, newest first, off the main thread, and hands them grouped by folder to the
 * listener on the main thread. The first folder holds all of them. isGif false leaves GIFs out;
 * videoMaxS/videoMinS (seconds, 0 = no limit) bound the video length.
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Activity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = query();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private List<LocalMediaFolder> query() {
        boolean video = type == PictureMimeType.ofVideo();
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        List<LocalMedia> all = new ArrayList<>();
        Map<String, LocalMediaFolder> byFolder = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                if (!isGif && mime != null && mime.contains("gif")) {
                    continue;
                }
                long duration = 0;
                if (video) {
                    duration = cursor.getLong(2);
                    if (videoMaxS > 0 && duration > videoMaxS * 1000) {
                        continue;
                    }
                    if (videoMinS > 0 && duration < videoMinS * 1000) {
                        continue;
                    }
                }
                LocalMedia media = new LocalMedia(path, duration, type);
                all.add(media);
                File parent = new File(path).getParentFile();
                String key = parent == null ? "" : parent.getAbsolutePath();
                LocalMediaFolder folder = byFolder.get(key);
                if (folder == null) {
                    folder = new LocalMediaFolder();
                    folder.setPath(key);
                    folder.setName(parent == null ? "" : parent.getName());
                    byFolder.put(key, folder);
                }
                folder.getImages().add(media);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (!all.isEmpty()) {
            LocalMediaFolder allFolder = new LocalMediaFolder();
            allFolder.setName(video ? "所有视频" : "相机胶卷");
            allFolder.getImages().addAll(all);
            folders.add(allFolder);
            folders.addAll(byFolder.values());
        }
        return folders;
    }
}
