/*
 * Drives MainActivity under Robolectric: the start screen's buttons, its one-time what's-new
 * dialog, and the clicks that lead to the text screens. Background tasks are paused in setUp and
 * run with TestTasks.finish() after each click. This makes sure the started intent or dialog
 * exists before it is read.
 */
package heb.apps.berakhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListAdapter;

import heb.apps.berakhot.memory.MemorySettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		// Must come before the activity is built, so its AsyncTasks queue on the paused executor
		// instead of running on their own.
		TestTasks.pause();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsSixButtonsInHebrewAndWhatsNewOnce() {
		// Ids and expected texts pair by position. The quiz label is read from resources rather
		// than written out.
		int[] ids = { R.id.button_birchatHamazon, R.id.button_luahBrahot, R.id.button_moreBrahot,
				R.id.button_quiz, R.id.button_settings, R.id.button_about };
		String[] texts = { "ברכת המזון", "לוח ברכות", "ברכות נוספות", activity.getString(R.string.quiz),
				"הגדרות", "אודות" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(texts[i], ((Button) activity.findViewById(ids[i])).getText().toString());

		// The first start shows the what's-new dialog and stores version code 2.
		assertEquals(activity.getString(R.string.whats_new),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(2, new MemorySettings(activity).getVersionCode());
		// A second start, with version 2 already stored, shows no dialog, so only the first
		// start's dialog is counted.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void birchatHamazonOpensTodaysParts() {
		activity.findViewById(R.id.button_birchatHamazon).performClick();
		// Runs the queued tasks that build the parts before the started intent is read.
		TestTasks.finish();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowTextListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("ברכת המזון", intent.getStringExtra(ShowTextListActivity.EXTRA_TITLE_ID));
		String[] titles = intent.getStringArrayExtra(ShowTextListActivity.EXTRA_TITLES_LIST_ID);
		String[] texts = intent.getStringArrayExtra(ShowTextListActivity.EXTRA_TEXTS_LIST_ID);
		// Only a lower bound on the part count, because the list is built for the day the test
		// runs.
		assertTrue(titles.length > 3);
		assertEquals(titles.length, texts.length);
		assertTrue(texts[0].trim().length() > 0);
	}

	@Test
	public void foodChainOpensTheFullBraha() {
		// Index 1 picks the end braha of the food.
		Intent intent = chooseBraha("תפוח", 1);
		assertEquals(ShowTextActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("תפוח", intent.getStringExtra(ShowTextActivity.TITLE_ID));
		assertTrue(intent.getStringExtra(ShowTextActivity.TEXT_ID).contains("בּוֹרֵא נְפָשׁוֹת רַבּוֹת"));
	}

	@Test
	public void foodWithItsOwnTextShowsThatText() {
		// Index 0 picks the first braha. For this food the intent carries the food's own text
		// rather than the full braha.
		Intent intent = chooseBraha("פיצה", 0);
		assertEquals("המוציא לחם מן הארץ, ואם אוכלים מעט: בורא מיני מזונות",
				intent.getStringExtra(ShowTextActivity.TEXT_ID));
	}

	/** Food button -> the food named foodName -> its first (0) or end (1) braha. */
	private Intent chooseBraha(String foodName, int braha) {
		// Opens the food list dialog, which is filled by a task, so finish() must run before the
		// dialog is read.
		activity.findViewById(R.id.button_luahBrahot).performClick();
		TestTasks.finish();
		AlertDialog foods = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter adapter = foods.getListView().getAdapter();
		int food = 0;
		// Linear search by the shown name. A name not in the list runs past the adapter's end and
		// fails with an exception.
		while (!foodName.equals(adapter.getItem(food).toString()))
			food++;
		foods.getListView().performItemClick(null, food, food);
		TestTasks.finish();
		AlertDialog brahot = (AlertDialog) ShadowDialog.getLatestDialog();
		// Each food offers exactly two brahot, first and end, so braha must be 0 or 1.
		assertEquals(2, brahot.getListView().getAdapter().getCount());
		brahot.getListView().performItemClick(null, braha, braha);
		TestTasks.finish();
		return shadowOf(activity).getNextStartedActivity();
	}
}
