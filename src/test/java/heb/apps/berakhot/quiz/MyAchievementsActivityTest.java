/*
 * Checks that MyAchievementsActivity turns the stored counts of full games, play time and shares
 * into cups, each with a colour and a text. It also checks that the screen lists the next rule to
 * reach for each count that has one. The earned cups and the next rules each sit in the last row
 * of their own table, which row() returns.
 */
package heb.apps.berakhot.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.QuizMemory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAchievementsActivityTest {

	@Test
	public void showsTheCupsOfTheStoredCounts() {
		QuizMemory qm = new QuizMemory(RuntimeEnvironment.getApplication());
		qm.setCountFullGames(500);   // gold: no next rule
		qm.setCountTime(7199);       // 1 whole hour: bronze
		qm.setCountShareFriends(20); // silver
		MyAchievementsActivity a = Robolectric.buildActivity(MyAchievementsActivity.class).setup().get();

		ViewGroup cups = row(a, R.id.tableLayout_myAchievements);
		assertEquals(3, cups.getChildCount());
		assertCup(cups.getChildAt(0), R.drawable.ic_gold_cup,
				a.getString(R.string.i_played) + " 500 " + a.getString(R.string.times));
		// 7199 is one below two whole hours, so the shown time counts whole hours only: 1.
		assertCup(cups.getChildAt(1), R.drawable.ic_bronze_cup, a.getString(R.string.i_played) + " "
				+ a.getString(R.string.over) + " 1 " + a.getString(R.string.hours));
		assertCup(cups.getChildAt(2), R.drawable.ic_silver_cup,
				a.getString(R.string.i_shared_with_friends) + " 20 " + a.getString(R.string.times));

		ViewGroup next = row(a, R.id.tableLayout_myNextAchievements);
		// Full games at gold have no next rule, so only time, at 2 hours, and shares, at 50,
		// appear, each with a black cup.
		assertEquals(2, next.getChildCount());
		assertCup(next.getChildAt(0), R.drawable.ic_black_cup, a.getString(R.string.i_played) + " "
				+ a.getString(R.string.over) + " 2 " + a.getString(R.string.hours));
		assertCup(next.getChildAt(1), R.drawable.ic_black_cup,
				a.getString(R.string.i_shared_with_friends) + " 50 " + a.getString(R.string.times));
	}

	@Test
	public void noCupsHidesTheHeadingAndListsTheFirstRules() {
		MyAchievementsActivity a = Robolectric.buildActivity(MyAchievementsActivity.class).setup().get();

		// With nothing stored, the heading is gone and the cups table is empty, while all three
		// kinds list a first rule; the first one reads 15 times.
		assertEquals(View.GONE, a.findViewById(R.id.textView_myAchievements).getVisibility());
		assertEquals(0, ((TableLayout) a.findViewById(R.id.tableLayout_myAchievements)).getChildCount());
		ViewGroup next = row(a, R.id.tableLayout_myNextAchievements);
		assertEquals(3, next.getChildCount());
		assertCup(next.getChildAt(0), R.drawable.ic_black_cup,
				a.getString(R.string.i_played) + " 15 " + a.getString(R.string.times));
	}

	private static ViewGroup row(MyAchievementsActivity a, int tableId) {
		TableLayout tl = (TableLayout) a.findViewById(tableId);
		// Takes the last child, so rows placed before it are skipped.
		return (ViewGroup) tl.getChildAt(tl.getChildCount() - 1);
	}

	private static void assertCup(View cup, int drawableId, String text) {
		assertEquals(text, ((TextView) cup.findViewById(R.id.textView_achievementText)).getText().toString());
		ImageView iv = (ImageView) cup.findViewById(R.id.imageView_cup);
		// getCreatedFromResId ties the shown drawable back to the cup resource it was loaded from.
		assertEquals(drawableId, shadowOf(iv.getDrawable()).getCreatedFromResId());
	}
}
