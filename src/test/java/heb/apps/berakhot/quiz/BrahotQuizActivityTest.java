/*
 * Drives BrahotQuizActivity through right answers, wrong answers, time-outs and the skip gift, and
 * checks score, lives, question count, stored statistics and sound players. Each test starts from
 * the game that startGame builds. answer() clicks the correct button or the one after it, and
 * pressOk() closes the dialog that each answer opens, which has to happen before the next question
 * can be answered. Time passes only when a test idles the main looper, so the quiz timer runs only
 * as far as each test lets it.
 */
package heb.apps.berakhot.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.memory.QuizMemory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BrahotQuizActivityTest {
	private BrahotQuizActivity activity;

	@Before
	public void startGame() {
		TestTasks.pause();
		// Every sound gets a 200 ms length and no preparation delay, so the shadow players can be
		// prepared and started without real media.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		activity = Robolectric.buildActivity(BrahotQuizActivity.class).setup().get();
		TestTasks.finish();
	}

	@Test
	public void rightAnswerAddsTenPoints() {
		answer(true);
		assertEquals("10", text(R.id.textView_score));
		// A right answer costs no life; the game starts with 3.
		assertEquals(3, activity.getNumOfLife());
		pressOk();
		assertEquals("2/10", text(R.id.textView_countQuestion));
	}

	@Test
	public void wrongAnswerCostsALifeAndNamesTheRightOne() {
		String correct = activity.current_qqi.getQuizQuestion().getCorrectAnswer();
		answer(false);
		assertEquals("0", text(R.id.textView_score));
		assertEquals(2, activity.getNumOfLife());
		assertTrue(dialogMessage().contains(correct));
	}

	@Test
	public void timeOutCostsALife() {
		// Five seconds are not enough for a time-out, while twenty in total run the timer down to
		// 0 and take one life.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(3, activity.getNumOfLife());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals("0", text(R.id.textView_time));
		assertEquals(2, activity.getNumOfLife());
	}

	@Test
	public void gameOverStoresStatistics() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		answer(true);
		pressOk();
		// Three wrong answers use up all 3 lives, so the game ends with the 10 points of the one
		// right answer, and the 2500 ms idled before it show up as a stored time of 2.
		for (int life = 3; life > 0; life--) {
			answer(false);
			pressOk();
		}
		QuizMemory qm = new QuizMemory(activity);
		assertEquals(10, qm.getCountScore());
		assertEquals(10, qm.getBestScore());
		assertEquals(1, qm.getCountFullGames());
		assertEquals(2, qm.getCountTime());
		assertTrue(dialogMessage().contains(" 10 "));
	}

	@Test
	public void skipOnLastQuestionEndsOnceAndNewGameCountsOnlyItsOwnTime() {
		QuizMemory qm = new QuizMemory(activity);
		qm.setCountGiftSkipQuestion(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		for (int question = 1; question < 10; question++) {
			answer(true);
			pressOk();
		}
		activity.iv_gift.performClick();
		AlertDialog gifts = (AlertDialog) ShadowDialog.getLatestDialog();
		gifts.getListView().performItemClick(null, Gift.GIFT_SKIP_QUESTION.ordinal(), 0);
		// Skipping the tenth question ends the game, and the 20 seconds idled after it must
		// neither end it a second time nor cost a life. Nine right answers give 90, and the skip
		// brings the stored score to 100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(3, activity.getNumOfLife());
		assertEquals(1, qm.getCountFullGames());
		assertEquals(100, qm.getCountScore());

		pressOk();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		for (int life = 3; life > 0; life--) {
			answer(false);
			pressOk();
		}
		assertEquals(2, qm.getCountFullGames());
		// The second game idled 1500 ms, so the stored time grows from 2 only to 3; the time idled
		// after the first game ended is not added.
		assertEquals(3, qm.getCountTime());
	}

	@Test
	public void eachSoundReleasesThePlayerBeforeIt() {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		answer(true);
		pressOk();
		answer(false);
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
	}

	private void answer(boolean right) {
		int correct = activity.current_qqi.getCorrectAnswerIndex();
		// A wrong answer picks the next button round the four; for example, a correct index of 3
		// gives 0.
		activity.getButtonAnswer(right ? correct : (correct + 1) % 4).performClick();
		TestTasks.finish();
	}

	private void pressOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestTasks.finish();
	}

	private String dialogMessage() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
