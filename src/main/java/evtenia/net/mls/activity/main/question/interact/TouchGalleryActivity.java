/*
 * Shows the image URLs from the intent extra "imgurls" in a full-screen pager that opens at index
 * "curItem", or 0 if that extra is absent. Leaving through the pager's touch-exit listener or the
 * Back key finishes the activity with a zoom-out animation.
 */
package evtenia.net.mls.activity.main.question.interact;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.question.interact.adapter.ImageGalleryAdapter;
import evtenia.net.mls.view.GalleryViewPager;

public class TouchGalleryActivity extends Activity {
	private GalleryViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touch_gallery);
		ArrayList<String> imgurls = getIntent().getStringArrayListExtra("imgurls");
		int pos = getIntent().getIntExtra("curItem", 0);
		ImageGalleryAdapter mAdapter = new ImageGalleryAdapter(this, imgurls);
		viewPager = (GalleryViewPager) findViewById(R.id.viewer);
		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(mAdapter);
		viewPager.setCurrentItem(pos);
		viewPager.setOnTouchExitListener(new GalleryViewPager.OnTouchExitListener() {
			
			@Override
			public void onTouchExit() {
				TouchGalleryActivity.this.finish();
				TouchGalleryActivity.this.overridePendingTransition(0, R.anim.zoom_out);
				
			}
		});
	}
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
					&& (event.getAction() == KeyEvent.ACTION_DOWN)
					&& (event.getRepeatCount() == 0)) {
				finish();
				TouchGalleryActivity.this.overridePendingTransition(0, R.anim.zoom_out);
				result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
}
