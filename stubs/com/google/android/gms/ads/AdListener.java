package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener: no ad is ever loaded or shown, so nothing calls it.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
