/*
 * Restyles the inherited log-in screen with the app background and the shared log-in button style,
 * then requests an interstitial ad.
 */
package heb.apps.berakhot.users;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.server.users.LogInActivity;

/**
 * My Log-In activity.
 */
public class MyLogInActivity extends LogInActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rl_main.setBackgroundResource(R.drawable.background);

        // ContextCompat resolves the color resource to an int on any API level.
        bt_logIn.setTextColor(ContextCompat.getColor(this, R.color.button_text));
        bt_logIn.setBackgroundResource(R.drawable.button_background_selection);

        RandomInterstitialAd.loadRandomInterstitialAd(this);

    }
}
