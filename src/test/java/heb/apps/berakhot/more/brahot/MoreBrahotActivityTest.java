/*
 * Checks that the more-blessings screen, reached from the main screen's button, opens a blessing's
 * text in ShowTextActivity. The test follows the real path: it clicks the button on MainActivity,
 * builds MoreBrahotActivity from the intent that click started, then clicks one listed button and
 * reads the intent it starts next.
 */
package heb.apps.berakhot.more.brahot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import heb.apps.berakhot.MainActivity;
import heb.apps.berakhot.R;
import heb.apps.berakhot.ShowTextActivity;
import heb.apps.berakhot.TestTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreBrahotActivityTest {

	@Test
	public void buttonOpensItsText() {
		TestTasks.pause();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_moreBrahot).performClick();
		MoreBrahotActivity activity = Robolectric.buildActivity(MoreBrahotActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		TestTasks.finish();

		LinearLayout buttons = activity.findViewById(R.id.linearLayout_buttons);
		Button reiya = null;
		// Every child of the button layout is cast to Button, and the loop keeps the last match;
		// if no title matches, reiya stays null and the click below throws.
		for (int i = 0; i < buttons.getChildCount(); i++)
			if ("ברכות הראייה והשמיעה".equals(((Button) buttons.getChildAt(i)).getText().toString()))
				reiya = (Button) buttons.getChildAt(i);
		reiya.performClick();
		TestTasks.finish();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowTextActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("ברכות הראייה והשמיעה", intent.getStringExtra(ShowTextActivity.TITLE_ID));
		assertTrue(intent.getStringExtra(ShowTextActivity.TEXT_ID).contains("עוֹשֶׂה מַעֲשֵׂה בְרֵאשִׁית"));
	}
}
