package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager as tall as the page it shows: pages register their view with bindPage, and
 * resetHeight(position) fits the pager to that page.
 */
public class WrapContentViewPager extends ViewPager {

    private final SparseArray<View> pages = new SparseArray<View>();
    private int currentPage;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindPage(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        currentPage = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(currentPage);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = page.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
