package heb.apps.berakhot;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Shows a full-screen ad on some of the screen starts, chosen at random.
 */
public class RandomInterstitialAd {
	// Placeholder: no real ad unit id.
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	// One start in ONE_IN loads an ad.
	private static final int ONE_IN = 3;
	private static final Random random = new Random();

	/**
	 * The ad is shown as soon as it loads.
	 */
	public static void loadRandomInterstitialAd(Activity activity) {
		if(random.nextInt(ONE_IN) != 0) {
			return;
		}
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
