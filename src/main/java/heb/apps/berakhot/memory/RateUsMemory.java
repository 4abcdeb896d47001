/*
 * Remembers, in its own preferences store, whether the user has clicked rate us; the flag starts
 * false and, since only true is ever written here, stays set once recorded.
 */
package heb.apps.berakhot.memory;

import android.content.Context;
import android.content.SharedPreferences;

public class RateUsMemory {

    private SharedPreferences secure;

    private static final String KEY_RATE_US_CLICK = "rate_us";


    public RateUsMemory(Context context) {
        secure = context.getSharedPreferences(SharedPreferencesNames.RATE_US_SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The user clicked rate us.
     */
    public void setRateUsMemoryClicked() {
        secure.edit().putBoolean(KEY_RATE_US_CLICK, true).commit();
    }

    /**
     * @return if the user clicked rate us.
     */
    public boolean isRateUsClicked() {
        return secure.getBoolean(KEY_RATE_US_CLICK, false);
    }
}
