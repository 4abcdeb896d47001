/*
 * Builds AboutActivity with its tasks paused, then drains them with TestTasks.finish so the help
 * text is loaded. After that it checks the shown version and help text and clicks the billing
 * buttons.
 */
package heb.apps.berakhot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.io.TextFileReader;
import heb.apps.util.HtmlSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Before
	public void setUp() {
		TestTasks.pause();
	}

	/**
	 * Shows the manifest's version and the help asset as text; donating and dedicating answer
	 * unpaid: a message, and no purchase screen opens.
	 */
	@Test
	public void showsVersionAndHelpAndBillingAnswersUnpaid() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TestTasks.finish();
		// The version line is the app name, a dash, the version label, and the version name.
		assertEquals(about.getString(R.string.app_name) + " - " + about.getString(R.string.version) + " 1.1",
				((TextView) about.findViewById(R.id.textView_verison)).getText().toString());
		String help = ((TextView) about.findViewById(R.id.textView_help)).getText().toString();
		// The expected help is built the same way, by reading the asset and converting its HTML,
		// so plain text is compared with plain text.
		assertEquals(HtmlSupport.fromHtml(TextFileReader.readAssetFile(about, "text/about.htm")).toString(),
				help);
		// Makes sure the asset was actually read and that no tag survived the conversion.
		assertFalse(help.isEmpty() || help.contains("<"));

		about.findViewById(R.id.button_donate).performClick();
		assertEquals(about.getString(R.string.stub_no_donate), ShadowToast.getTextOfLatestToast());
		about.findViewById(R.id.button_hakdashot).performClick();
		assertEquals(about.getString(R.string.stub_no_hakdashot), ShadowToast.getTextOfLatestToast());
		// Neither click started an activity.
		assertNull(shadowOf(about).getNextStartedActivity());
	}
}
