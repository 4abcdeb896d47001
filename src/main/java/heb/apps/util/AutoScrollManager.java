package heb.apps.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

/**
 * Scrolls a view down one pixel every few milliseconds until stopped. A list is scrolled through
 * its rows, any other view (such as a ScrollView) by its scroll position.
 */
public class AutoScrollManager {

	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable scroller = null;

	/**
	 * @param view the ScrollView or list to scroll.
	 * @param millisPerPixel the milliseconds between two one-pixel steps.
	 */
	public void start(final View view, final int millisPerPixel) {
		stop();
		scroller = new Runnable() {
			@Override
			public void run() {
				if (view instanceof AbsListView)
					((AbsListView) view).scrollListBy(1);
				else
					view.scrollBy(0, 1);
				handler.postDelayed(this, millisPerPixel);
			}
		};
		handler.postDelayed(scroller, millisPerPixel);
	}

	public void stop() {
		if (scroller != null)
			handler.removeCallbacks(scroller);
		scroller = null;
	}

	public boolean isScrolling() {
		return scroller != null;
	}
}
