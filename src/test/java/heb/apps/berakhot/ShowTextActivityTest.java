/*
 * Opens ShowTextActivity from a ShowTextIntent and checks what its TextView and ScrollView show.
 * This covers asset text with bracketed titles turned bold, the nikud toggle from the menu, and
 * auto scroll at the speed picked in its dialog. Tasks are paused in setUp and drained by open()
 * and after each toggle. The looper clock is advanced by hand for scrolling.
 */
package heb.apps.berakhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowTextActivityTest {

	@Before
	public void setUp() {
		TestTasks.pause();
	}

	/**
	 * Adds the title each test needs, builds and resumes the activity, then runs its loading tasks
	 * so the text is already shown when the activity is returned.
	 */
	private static ShowTextActivity open(ShowTextIntent sti) {
		sti.putExtraTitle("title");
		ShowTextActivity activity = Robolectric.buildActivity(ShowTextActivity.class, sti).setup().get();
		TestTasks.finish();
		return activity;
	}

	@Test
	public void showsAnAssetTextWithBoldTitlesAndTogglesNikud() {
		ShowTextIntent sti = new ShowTextIntent(RuntimeEnvironment.getApplication());
		sti.putExtraAssetPath("text/more_brahot/besamim.txt");
		ShowTextActivity activity = open(sti);
		TextView tv = activity.findViewById(R.id.textView1);

		Spanned shown = (Spanned) tv.getText();
		assertTrue(shown.toString().startsWith("על בושם מן העץ:\nבָּרוּךְ אַתָּה"));
		// The square brackets that mark titles in the asset must not reach the screen.
		assertFalse(shown.toString().matches("(?s).*[\\[\\]].*"));
		// The first bold span covers exactly the first title and nothing after it.
		StyleSpan first = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
		assertEquals("על בושם מן העץ:",
				shown.subSequence(shown.getSpanStart(first), shown.getSpanEnd(first)).toString());

		RoboMenuItem nikud = new RoboMenuItem(R.id.item_nikud);
		// The first toggle removes the nikud, and the menu item then offers to show it again.
		activity.onOptionsItemSelected(nikud);
		TestTasks.finish();
		assertTrue(tv.getText().toString().startsWith("על בושם מן העץ:\nברוך אתה ה' אלהינו"));
		assertEquals(activity.getString(R.string.show_nikud), nikud.getTitle());

		activity.onOptionsItemSelected(nikud);
		TestTasks.finish();
		// The second toggle restores exactly the text first shown.
		assertEquals(shown.toString(), tv.getText().toString());
	}

	@Test
	public void autoScrollRunsAtTheDialogSpeedUntilStoppedFromTheMenu() {
		// Three hundred lines give the text enough height to scroll.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 300; i++)
			text.append("שורה ").append(i).append('\n');
		ShowTextIntent sti = new ShowTextIntent(RuntimeEnvironment.getApplication());
		sti.putExtraText(text.toString());
		ShowTextActivity activity = open(sti);
		ScrollView sv = activity.findViewById(R.id.scrollView1);

		RoboMenuItem autoScroll = new RoboMenuItem(R.id.item_auto_scroll);
		activity.onOptionsItemSelected(autoScroll);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's custom frame holds the speed SeekBar as its first child.
		SeekBar speed = (SeekBar) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
		// 20 is the fastest: one pixel every (20-20)*2+2 = 2 ms.
		speed.setProgress(20);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Frames no longer move the clock on their own, so 100 ms are exactly 50 steps.
		ShadowChoreographer.setPaused(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(50, sv.getScrollY());
		assertEquals(activity.getString(R.string.stop_auto_scroll), autoScroll.getTitle());

		// Stopping from the menu freezes the position: another 100 ms leaves it at 50, and the
		// menu title turns back to start.
		activity.onOptionsItemSelected(autoScroll);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(50, sv.getScrollY());
		assertEquals(activity.getString(R.string.start_auto_scroll), autoScroll.getTitle());
	}
}
