// Stands in for the RichText library (com.zzhoujay.richtext: HTML into a TextView); not served by any registry.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Shows HTML in a TextView: RichText.fromHtml(html).baseUrl(url).into(textView). Images are loaded
 * by Glide (a relative src is taken against the base URL) and scaled to the TextView's width; links
 * are clickable unless clickable(false).
 */
public class RichText {

    private static File sCacheDir;

    private final String mHtml;
    private String mBaseUrl;
    private boolean mClickable = true;

    private RichText(String html) {
        mHtml = html == null ? "" : html;
    }

    /** Sets up the folder the downloaded images are kept in. */
    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        if (!sCacheDir.exists()) {
            sCacheDir.mkdirs();
        }
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** The site address that relative image paths are resolved against. */
    public RichText baseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    /** false: links are not clickable, so a click goes to the TextView (e.g. a list row). */
    public RichText clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final UrlDrawable drawable = new UrlDrawable();
                String url = resolve(source);
                if (url.length() > 0) {
                    Glide.with(textView.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable image = new BitmapDrawable(textView.getResources(), resource);
                            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            if (maxWidth > 0 && width > maxWidth) {
                                height = height * maxWidth / width;
                                width = maxWidth;
                            }
                            image.setBounds(0, 0, width, height);
                            drawable.setBounds(0, 0, width, height);
                            drawable.mDrawable = image;
                            textView.setText(textView.getText());
                        }
                    });
                }
                return drawable;
            }
        };
        Spanned spanned = Html.fromHtml(mHtml, imageGetter, null);
        textView.setText(spanned);
        if (mClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setMovementMethod(null);
        }
    }

    private String resolve(String source) {
        if (source == null) {
            return "";
        }
        if (source.startsWith("http://") || source.startsWith("https://") || mBaseUrl == null) {
            return source;
        }
        if (source.startsWith("//")) {
            return "http:" + source;
        }
        if (mBaseUrl.endsWith("/") && source.startsWith("/")) {
            return mBaseUrl + source.substring(1);
        }
        if (!mBaseUrl.endsWith("/") && !source.startsWith("/")) {
            return mBaseUrl + "/" + source;
        }
        return mBaseUrl + source;
    }

    /** Stands in the text for an image until Glide has loaded it. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
