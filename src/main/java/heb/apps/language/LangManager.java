package heb.apps.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Applies the stored language to a context's resources. Each screen calls updateResources before
 * its layout is inflated, so its views and strings come in that language.
 */
public class LangManager {

	private Context context;
	private LangMemory lm;

	public LangManager(Context context) {
		this.context = context;
		lm = new LangMemory(context);
	}

	/**
	 * Puts the stored language's Locale on the context's resources configuration.
	 */
	@SuppressWarnings("deprecation")
	public void updateResources() {
		Resources res = context.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.locale = getLang().getLocale();
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public Lang getLang() {
		return lm.getLang();
	}

	/**
	 * Stores the language and applies it to this context's resources.
	 */
	public void setLang(Lang lang) {
		lm.setLang(lang);
		updateResources();
	}

	public Lang[] getSupportLangs() {
		return Lang.values();
	}
}
