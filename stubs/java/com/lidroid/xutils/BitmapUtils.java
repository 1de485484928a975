// Stands in for xUtils' BitmapUtils (com.lidroid.xutils); not served by any registry. Hands on to Glide.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image URL into a view through Glide: an ImageView gets it as its image, any other view
 * as its background.
 */
public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void display(final View container, String uri) {
        if (container instanceof ImageView) {
            Glide.with(context).load(uri).into((ImageView) container);
        } else {
            Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    container.setBackground(resource);
                }
            });
        }
    }

    /** Drops the loaded images held in memory, so uri is fetched anew. */
    public void clearMemoryCache(String uri) {
        Glide.get(context).clearMemory();
    }

    /** Drops the images kept on disk (in the background), so uri is fetched anew. */
    public void clearDiskCache(String uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
