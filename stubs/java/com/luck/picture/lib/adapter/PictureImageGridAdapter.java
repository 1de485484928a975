// Stands in for PictureSelector's (com.luck.picture.lib) PictureImageGridAdapter; not served by any registry.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of media thumbnails (loaded by Glide at the config's override size). A tap on a cell is
 * a click; a tap on its check box selects or unselects it, up to config.maxSelectNum
 * (selectionMode 1: one, the new pick replaces the old).
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<PictureImageGridAdapter.ViewHolder> {

    public interface OnPhotoSelectChangedListener {
        /** The check box of a cell was tapped (selected or unselected). */
        void onPictureCheck(LocalMedia media, int position);

        /** A cell was tapped. */
        void onPictureClick(LocalMedia media, int position);

        /** The selection is now selectedImages. */
        void onChange(List<LocalMedia> selectedImages);
    }

    private final Context context;
    private final PictureSelectionConfig config;
    private final List<LocalMedia> images = new ArrayList<>();
    private final List<LocalMedia> selectImages = new ArrayList<>();
    private boolean showCamera;
    private OnPhotoSelectChangedListener imageSelectChangedListener;

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void bindImagesData(List<LocalMedia> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.imageSelectChangedListener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getMeasuredWidth() / Math.max(config.imageSpanCount, 1);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LocalMedia media = images.get(position);
        RequestOptions options = new RequestOptions().centerCrop();
        if (config.overrideWidth > 0 && config.overrideHeight > 0) {
            options = options.override(config.overrideWidth, config.overrideHeight);
        }
        Glide.with(context).load(media.getPath()).apply(options).into(holder.image);
        holder.check.setText(selectImages.contains(media) ? "✓" : "○");
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(media, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelectChangedListener != null) {
                    imageSelectChangedListener.onPictureClick(media, holder.getAdapterPosition());
                }
            }
        });
    }

    private void toggle(LocalMedia media, int position) {
        if (selectImages.contains(media)) {
            selectImages.remove(media);
        } else if (config.selectionMode == 1) {
            selectImages.clear();
            selectImages.add(media);
        } else if (config.maxSelectNum <= 0 || selectImages.size() < config.maxSelectNum) {
            selectImages.add(media);
        } else {
            return;
        }
        notifyDataSetChanged();
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onPictureCheck(media, position);
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        ViewHolder(View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
