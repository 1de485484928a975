/*
 * Feeds a ViewPager with fragments from the list given at construction, one page per list entry.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainActivityPagerAdapter extends FragmentPagerAdapter {

	public MainActivityPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A position at or past the list size gets the first fragment; for example, position 3 of
		// a 3-item list returns entry 0.
		return (position < fragments.size()) ? fragments.get(position) : fragments.get(0);
	}

}
