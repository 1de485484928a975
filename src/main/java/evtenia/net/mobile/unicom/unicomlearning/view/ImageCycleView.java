package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner: pictures made by an {@link ImageViewFactory}, shown one at a time and turned on by
 * themselves every few seconds while auto-cycling is on; a tap reports the picture's item.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    /**
     * One banner picture: its address (read as image, imageUrl or url), a title, its position and
     * the bean it stands for (read as data or value).
     */
    public static class ImageItem {
        public Object image;
        public Object imageUrl;
        public Object url;
        public String title;
        public int index;
        public Object data;
        public Object value;

        public ImageItem(Object image, String title, int index, Object data) {
            this.image = image;
            this.imageUrl = image;
            this.url = image;
            this.title = title;
            this.index = index;
            this.data = data;
            this.value = data;
        }
    }

    public interface ImageViewFactory {
        ImageView createImageView(ImageItem imageItem);
    }

    /**
     * Tap on a picture; screens override onClick or onPageClick.
     */
    public abstract static class OnPageClickListener {
        public void onClick(View imageView, ImageItem imageItem) {
        }

        public void onPageClick(View imageView, ImageItem imageItem) {
        }
    }

    private final ViewPager viewPager;
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private final List<ImageItem> items = new ArrayList<ImageItem>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPageClickListener pageClickListener;
    private boolean autoCycle = true;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && imageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        restartCycle();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void setImageResources(List<ImageItem> list, ImageViewFactory factory) {
        items.clear();
        imageViews.clear();
        for (final ImageItem item : list) {
            ImageView imageView = factory.createImageView(item);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onClick(v, item);
                        pageClickListener.onPageClick(v, item);
                    }
                }
            });
            items.add(item);
            imageViews.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        restartCycle();
    }

    public void setImageList(List<ImageItem> list, ImageViewFactory factory) {
        setImageResources(list, factory);
    }

    public void loadData(List<ImageItem> list, ImageViewFactory factory) {
        setImageResources(list, factory);
    }

    private void restartCycle() {
        handler.removeCallbacks(cycleTask);
        if (autoCycle && imageViews.size() > 1) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycleTask);
    }
}
