/*
 * Opens ShowTextListActivity with title and text arrays in its intent. It checks the
 * ScrollTextView rows, the go-to dialog, that the nikud toggle keeps the position, auto scroll,
 * and the action bar that hides while scrolling. Tasks are paused in setUp. layout() advances the
 * main looper by 50 ms so pending layout and scroll messages run before positions are read.
 */
package heb.apps.berakhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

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
import org.robolectric.util.ReflectionHelpers;

import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.widget.ScrollTextView;

@RunWith(RobolectricTestRunner.class)
public class ShowTextListActivityTest {

	@Before
	public void setUp() {
		TestTasks.pause();
	}

	private static void layout() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	@Test
	public void showsTheRowsGoesToATitleKeepsItAcrossNikudAndAutoScrolls() {
		String[] titles = new String[30];
		String[] texts = new String[30];
		// Each text starts with its title in brackets. The row shows it without brackets, so row 0
		// reads the title, a newline, then the blessing line.
		for (int i = 0; i < texts.length; i++) {
			titles[i] = "כותרת " + i;
			texts[i] = "[" + titles[i] + "]\nבָּרוּךְ אַתָּה " + i;
		}
		ShowTextListActivity activity = open(titles, texts);
		TestTasks.finish();
		ScrollTextView stv = activity.findViewById(R.id.scrollTextView_texts);
		assertEquals(30, stv.getCount());
		assertEquals("כותרת 0\nבָּרוּךְ אַתָּה 0", stv.getItemAtPosition(0).toString());

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_goTo));
		ListView titlesList = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The go-to dialog lists the titles in array order, so position 12 is title 12.
		assertEquals("כותרת 12", titlesList.getItemAtPosition(12));
		titlesList.performItemClick(null, 12, 12);
		layout();
		// Picking that title scrolls row 12 to the top.
		assertEquals(12, stv.getFirstVisiblePosition());

		RoboMenuItem nikud = new RoboMenuItem(R.id.item_nikud);
		activity.onOptionsItemSelected(nikud);
		TestTasks.finish();
		layout();
		assertEquals("כותרת 12\nברוך אתה 12", stv.getItemAtPosition(12).toString());
		// Dropping the nikud rebuilds the rows but keeps row 12 at the top.
		assertEquals(12, stv.getFirstVisiblePosition());

		activity.onOptionsItemSelected(nikud);
		TestTasks.finish();
		// The second toggle restores the original text, minus the title brackets.
		assertEquals(texts[12].replaceAll("[\\[\\]]", ""), stv.getItemAtPosition(12).toString());

		layout();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_auto_scroll));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowChoreographer.setPaused(true);
		// ListView scrolls by moving its children, not by scrollY, so the first child's top
		// measures the distance moved.
		int top = stv.getChildAt(0).getTop();
		// The dialog starts at 10: one pixel every (20-10)*2+2 = 22 ms.
		for (int i = 0; i < 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(22));
		// Ten steps of 22 ms move the rows up by ten pixels.
		assertEquals(top - 10, stv.getChildAt(0).getTop());
	}

	@Test
	public void hiddenBarComesBackWhenScrollingUpToTheTop() {
		// Stored before the activity opens, so the activity reads the setting on start.
		new MemorySettings(RuntimeEnvironment.getApplication()).setHideMenuWhenScroll(true);
		String[] texts = new String[30];
		for (int i = 0; i < texts.length; i++)
			texts[i] = "שורה " + i + "\nא\nב\nג";
		ShowTextListActivity activity = open(texts, texts);
		TestTasks.finish();
		layout();
		ScrollTextView stv = activity.findViewById(R.id.scrollTextView_texts);
		// Even a scroll event with no movement hides the bar once the setting is on.
		scroll(stv, 0);
		assertFalse(activity.getSupportActionBar().isShowing());
		scroll(stv, 30);
		// Scrolling back up by 10 shows the bar again.
		scroll(stv, -10);
		assertTrue(activity.getSupportActionBar().isShowing());
		// After 30 down and 10 up, 20 more up reaches the top exactly: the first row's top is 0,
		// and the bar stays shown.
		scroll(stv, -20);
		assertEquals(0, stv.getChildAt(0).getTop());
		assertTrue(activity.getSupportActionBar().isShowing());
	}

	private static ShowTextListActivity open(String[] titles, String[] texts) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTextListActivity.class)
				.putExtra(ShowTextListActivity.EXTRA_TITLE_ID, "title")
				.putExtra(ShowTextListActivity.EXTRA_TITLES_LIST_ID, titles)
				.putExtra(ShowTextListActivity.EXTRA_TEXTS_LIST_ID, texts);
		return Robolectric.buildActivity(ShowTextListActivity.class, intent).setup().get();
	}

	/** Scrolls, then sends the scroll-changed event that a drawn frame would send. */
	private static void scroll(ScrollTextView stv, int y) {
		stv.scrollListBy(y);
		layout();
		// No frame is drawn here, so the ViewTreeObserver's scroll-changed listeners are called by
		// reflection.
		ReflectionHelpers.callInstanceMethod(stv.getViewTreeObserver(), "dispatchOnScrollChanged");
		// Runs anything the listeners posted, such as showing or hiding the bar.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
