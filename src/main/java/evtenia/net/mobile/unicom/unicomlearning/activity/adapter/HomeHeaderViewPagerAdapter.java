/*
 * Supplies a ViewPager with pages from a fixed list of ready-made views. Each page's view is added
 * to the pager when it is shown and removed when it is paged away, and the view itself serves as
 * the page key.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class HomeHeaderViewPagerAdapter extends PagerAdapter{
    List<View> views;

    public HomeHeaderViewPagerAdapter(List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager)container).removeView(views.get(position));

    }


    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager)container).addView(views.get(position),0);

        // Returning the view makes it the key that isViewFromObject compares by identity.
        return views.get(position);

    }
}
