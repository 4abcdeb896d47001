package heb.apps.server.hakdashot;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the dedications server's client: there is no server here, so the loaded list is
 * always empty.
 */
public class HakdashotManager {
	private OnLoadHakdashotListener onLoadHakdashotListener;

	public HakdashotManager(Context context) {
	}

	public void setOnLoadHakdashotListener(OnLoadHakdashotListener onLoadHakdashotListener) {
		this.onLoadHakdashotListener = onLoadHakdashotListener;
	}

	/**
	 * Calls the listener at once with an empty list.
	 */
	public void startLoadHakdashot() {
		if (onLoadHakdashotListener != null) {
			onLoadHakdashotListener.onHakdashotLoaded(new ArrayList<Hakdasha>());
		}
	}

	public interface OnLoadHakdashotListener {
		void onHakdashotLoaded(ArrayList<Hakdasha> hakdashot);
	}
}
