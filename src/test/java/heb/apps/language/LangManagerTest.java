/*
 * Checks that screens follow the language stored by LangManager and not the machine's locale. A
 * new MoreBrahotActivity shows its first button, a string resource and the what's-new dialog in
 * Hebrew by default, and in English once English is stored. Each check builds a fresh activity
 * after the change.
 */
package heb.apps.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.WhatsNewDialog;
import heb.apps.berakhot.more.brahot.MoreBrahotActivity;

@RunWith(RobolectricTestRunner.class)
public class LangManagerTest {

	@Before
	public void setUp() {
		TestTasks.pause();
	}

	private static MoreBrahotActivity openMoreBrahot() {
		MoreBrahotActivity activity = Robolectric.buildActivity(MoreBrahotActivity.class).setup().get();
		TestTasks.finish();
		return activity;
	}

	private static String firstButton(MoreBrahotActivity activity) {
		LinearLayout buttons = activity.findViewById(R.id.linearLayout_buttons);
		// Only the first button is compared, which is the first blessing in each language.
		return ((Button) buttons.getChildAt(0)).getText().toString();
	}

	private static String whatsNewMessage(MoreBrahotActivity activity) {
		// The dialog is shown so that its message view exists to be read.
		AlertDialog dialog = new WhatsNewDialog(activity).show();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void newScreensFollowTheStoredLanguage() {
		// Hebrew by default, although the test machine's locale is English.
		MoreBrahotActivity hebrew = openMoreBrahot();
		assertEquals("ברכות הריח", firstButton(hebrew));
		assertEquals("ברכות נוספות", hebrew.getString(R.string.more_brahot));
		assertTrue(whatsNewMessage(hebrew).startsWith("מה חדש"));

		new LangManager(hebrew).setLang(Lang.ENGLISH);
		MoreBrahotActivity english = openMoreBrahot();
		assertEquals("Blessings on fragrances", firstButton(english));
		assertEquals("More blessings", english.getString(R.string.more_brahot));
		assertTrue(whatsNewMessage(english).startsWith("What is new"));
	}
}
