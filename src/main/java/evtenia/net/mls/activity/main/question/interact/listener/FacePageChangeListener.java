package evtenia.net.mls.activity.main.question.interact.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import evtenia.net.mls.R;

/**
 * 表情翻页时更新页码圆点
 */
public class FacePageChangeListener implements ViewPager.OnPageChangeListener {
    private ImageView[] dots;

    public FacePageChangeListener(Context context, ImageView dot0, ImageView dot1, ImageView dot2,
            ImageView dot3) {
        this.dots = new ImageView[] { dot0, dot1, dot2, dot3 };
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.drawable.current_show_index_img
                    : R.drawable.current_unshow_index_img);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
