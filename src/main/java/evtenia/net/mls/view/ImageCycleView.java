package evtenia.net.mls.view;

import android.content.Context;
import android.os.Handler;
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
 * 轮播图：自动循环翻页，点击回调当前图片
 */
public class ImageCycleView extends FrameLayout {
    private static final long CYCLE_DELAY = 3000;

    private ViewPager viewPager;
    private List<BannerItem> items = new ArrayList<BannerItem>();
    private BannerImageFactory imageFactory;
    private OnBannerClickListener onBannerClickListener;
    private boolean autoCycle = true;
    private Handler handler = new Handler();

    private Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (autoCycle && items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public static class BannerItem {
        public Object imageUrl;
        public Object title;
        public Object position;

        public BannerItem(Object imageUrl, Object title, Object position) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.position = position;
        }
    }

    public interface BannerImageFactory {
        ImageView createImageView(BannerItem item);
    }

    public interface OnBannerClickListener {
        void onBannerClick(View view, BannerItem item);
    }

    public ImageCycleView(Context context) {
        super(context);
        init(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(cycleTask);
        if (autoCycle) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        handler.removeCallbacks(cycleTask);
        if (autoCycle) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    /**
     * @param bannerItems 轮播的图片
     * @param data 图片对应的数据
     * @param factory 为每张图片创建ImageView
     */
    public void setImageResources(List<BannerItem> bannerItems, List<?> data,
            BannerImageFactory factory) {
        this.items = new ArrayList<BannerItem>(bannerItems);
        this.imageFactory = factory;
        viewPager.setAdapter(new CyclePagerAdapter());
        setAutoCycle(autoCycle);
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerItem item = items.get(position);
            ImageView imageView = imageFactory.createImageView(item);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onBannerClick(v, item);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
