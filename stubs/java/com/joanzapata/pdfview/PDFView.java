// Stands in for android-pdfview's (com.joanzapata.pdfview) PDFView: a plain stand-in that renders with android.graphics.pdf.PdfRenderer instead of the native renderer.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF file one under the other; the page in view is reported to the
 * listener (pages count from 1).
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private int pageCount;
    private int currentPage = 1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(File file, int defaultPage, OnPageChangeListener listener) throws IOException {
        this.onPageChangeListener = listener;
        pages.removeAllViews();
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(fd);
        try {
            pageCount = renderer.getPageCount();
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = width * page.getHeight() / Math.max(page.getWidth(), 1);
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        } finally {
            renderer.close();
            fd.close();
        }
        final int target = Math.max(1, Math.min(defaultPage, pageCount));
        post(new Runnable() {
            @Override
            public void run() {
                if (target - 1 < pages.getChildCount()) {
                    scrollTo(0, pages.getChildAt(target - 1).getTop());
                }
            }
        });
        currentPage = target;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getBottom() > t) {
                if (i + 1 != currentPage) {
                    currentPage = i + 1;
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChanged(currentPage, pageCount);
                    }
                }
                break;
            }
        }
    }

    /** Collects the options of one load. */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** Pages are always laid out vertically here. */
        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        public void load() {
            try {
                PDFView.this.load(file, defaultPage, onPageChangeListener);
            } catch (IOException e) {
                throw new IllegalStateException("cannot open " + file, e);
            }
        }
    }
}
