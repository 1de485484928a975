// Stands in for PictureSelector's (com.luck.picture.lib) picker screen; not served by any registry.
package com.luck.picture.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.permissions.RxPermissions;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Shows the device's media of PictureSelectionConfig.getInstance() in a grid; "完成" returns the
 * checked ones (ArrayList&lt;LocalMedia&gt; under PictureConfig.EXTRA_RESULT_SELECTION, read with
 * PictureSelector.obtainMultipleResult), together with the extras it was started with. A picked file is not cropped or compressed here: its
 * compress and cut path are the file itself.
 */
public class PictureSelectorActivity extends FragmentActivity implements PictureImageGridAdapter.OnPhotoSelectChangedListener {

    private PictureSelectionConfig config;
    private PictureImageGridAdapter adapter;
    private TextView doneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(30, 30, 30, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(cancel);
        View space = new View(this);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setPadding(30, 30, 30, 30);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
        bar.addView(doneView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        int span = config.imageSpanCount > 0 ? config.imageSpanCount : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(this, span));
        adapter = new PictureImageGridAdapter(this, config);
        adapter.setOnPhotoSelectChangedListener(this);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    loadMedia();
                }
            }
        });
    }

    private void loadMedia() {
        new LocalMediaLoader(this, config.mediaType, config.isGifEnabled, config.maxVideoSecond, config.minVideoSecond)
                .loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                    @Override
                    public void loadComplete(List<LocalMediaFolder> folders) {
                        if (!folders.isEmpty()) {
                            adapter.bindImagesData(folders.get(0).getImages());
                        }
                    }
                });
    }

    private void onDone() {
        List<LocalMedia> selected = adapter.getSelectedImages();
        if (selected.size() < config.minSelectNum) {
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (LocalMedia media : selected) {
            media.setCompressPath(media.getPath());
            media.setCutPath(media.getPath());
            result.add(media);
        }
        Intent data = new Intent();
        // The extras the screen opened the picker with (e.g. FROM, position) come back with it.
        data.putExtras(getIntent());
        data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPictureCheck(LocalMedia media, int position) {
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
    }

    @Override
    public void onChange(List<LocalMedia> selectedImages) {
        doneView.setText(selectedImages.isEmpty() ? "完成" : "完成(" + selectedImages.size() + ")");
    }
}
