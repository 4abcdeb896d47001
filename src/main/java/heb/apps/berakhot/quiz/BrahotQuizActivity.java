/*
 * Runs a timed quiz on top of QuizActivity with lives, scoring, sounds, gifts and stored
 * statistics. restartGame resets the round and loads questions asynchronously; each answer or
 * timeout callback updates score or lives and shows a non-cancelable dialog whose button calls
 * moveNextQuestion. That method ends the game when lives hit zero or questions run out, and
 * updateGameOverInfo then adds a bonus and stores totals in QuizMemory. Gift counts live in
 * QuizMemory too: correct answers may add one and the gift icon spends one. Closing asks for
 * confirmation first, and exit releases the sound player before really finishing.
 */
package heb.apps.berakhot.quiz;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.QuizMemory;
import heb.apps.language.LangManager;

import java.util.Random;

public class BrahotQuizActivity extends QuizActivity implements QuizEvents {

	/**
	 * Upper bound for rnd.nextInt in updateCorrentAnswerInfo; a gift is granted only when it
	 * returns 0, so each correct answer has a 1 in 8 chance.
	 */
	private static final int CHANCE_GET_GIFT = 8;
	private static final int DEFAULT_NUM_OF_LIFE = 3;
	private static final int DEFAULT_NUM_OF_QUESTIONS = 10;
	private static final int DEFAULT_SCORE_PER_QUESTION = 10;
	private static final int DEFAULT_QUESTION_LEFT_TIME = 15;
	/**
	 * Gains one per timer update, is reset by restartGame and is added to the stored total time at
	 * game over.
	 */
	private int countTimeSeconds = 0;

	protected LangManager lm;
	private QuizMemory qm;
	/**
	 * Read once in onCreate; when false, playSound creates no MediaPlayer at all.
	 */
	private boolean isEbableSpeaker;
	/**
	 * At most one player exists at a time, because playSound releases the previous one before
	 * creating the next.
	 */
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the base class's setup already sees the resources as
		// updated here.
		lm = new LangManager(this);
		lm.updateResources();

		super.onCreate(savedInstanceState);

		// Makes the volume keys control the music stream, which MediaPlayer sounds use by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		lv_life.setLifeImageRes(R.drawable.ic_action_heart);

		qm = new QuizMemory(this);
		isEbableSpeaker = qm.isEnableSpeaker();

		restartGame();
		iv_gift.setOnClickListener(onGiftClicked);
	}

	/**
	 * Opens the gift dialog; each gift chosen spends one count stored in QuizMemory, or shows an
	 * error toast when that count is zero.
	 */
	private View.OnClickListener onGiftClicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			SelectGiftDialog giftDialog = new SelectGiftDialog(
					BrahotQuizActivity.this);
			giftDialog
					.setOnSelectGiftListener(new SelectGiftDialog.OnSelectGiftListener() {

						@Override
						public void onGiftSelected(Gift gift) {
							switch (gift) {
							case GIFT_SKIP_QUESTION:
								// Skipping costs no life and adds no score; on the last question
								// moveNextQuestion ends the game instead.
								int countGiftSkipQuestion = qm.getCountGiftSkipQuestion();
								if (countGiftSkipQuestion > 0) {
									countGiftSkipQuestion--;
									qm.setCountGiftSkipQuestion(countGiftSkipQuestion);
									moveNextQuestion();
								} else {
									showToastMessage(getString(R.string.error_no_gifts));
								}

								break;

							case GIFT_50:
								int countGift50 = qm.getCountGift50();
								if (countGift50 > 0) {
									countGift50--;
									qm.setCountGift50(countGift50);
									// Picks two distinct wrong answers among a fixed four by
									// redrawing until valid; the -1 start forces at least one draw
									// each. Example: correct index 2, first loop keeps drawing
									// until it gets 0, 1 or 3, say 0; second loop then needs 1 or
									// 3.
									int correctAnswerI = current_qqi
											.getCorrectAnswerIndex();
									int wrongAI1 = -1;
									int wrongAI2 = -1;
									Random rnd = new Random();
									int numOfAnswers = 4;
									while (wrongAI1 == -1
											|| wrongAI1 == correctAnswerI) {
										wrongAI1 = rnd
												.nextInt(numOfAnswers);
									}
									while (wrongAI2 == -1
											|| wrongAI2 == correctAnswerI
											|| wrongAI2 == wrongAI1) {
										wrongAI2 = rnd
												.nextInt(numOfAnswers);
									}

									Button btWA1 = getButtonAnswer(wrongAI1);
									Button btWA2 = getButtonAnswer(wrongAI2);
									// Disabling the two buttons leaves only the correct answer and
									// one wrong answer selectable.
									btWA1.setEnabled(false);
									btWA2.setEnabled(false);
								} else {
									showToastMessage(getString(R.string.error_no_gifts));
								}
								break;
							default:
								break;
							}
						}
					});
			giftDialog.create().show();

		}
	};

	@Override
	protected void moveNextQuestion() {

		// Checked before the question count, so zero lives ends the game even with questions left.
		if (getNumOfLife() == 0) {
			updateGameOverInfo();
			return;
		}
		if (haveNextQuestion()) {
			super.moveNextQuestion();
		} else {
			updateGameOverInfo();
		}
	}

	/**
	 * Adds a bonus against the maximum of 10 questions times 10 points, 100. Example: 100 earns 20
	 * more; 80 to 90 (at least 80.0f) earns 10; 70 earns none.
	 */
	private void updateGameOverInfo() {
		// A skip on the last question ends the game with its timer still running.
		stopQuestionWatch();
		int currentScoreNoBonus = getScore();
		// check perfect game & bonus score
		int bonusScore = 0;
		if (currentScoreNoBonus == (DEFAULT_NUM_OF_QUESTIONS * DEFAULT_SCORE_PER_QUESTION)) {
			bonusScore = (DEFAULT_NUM_OF_QUESTIONS * 2);
		} else if (currentScoreNoBonus >= ((DEFAULT_NUM_OF_QUESTIONS * DEFAULT_SCORE_PER_QUESTION) * 0.80f)) {
			bonusScore = DEFAULT_NUM_OF_QUESTIONS;
		}
		// save score
		int currentScore = currentScoreNoBonus + bonusScore;
		// The bonus is saved into the score so the stored statistics below include it.
		setScore(currentScore);

		// update stored statistics
		int countScore = qm.getCountScore();
		countScore += currentScore;
		qm.setCountScore(countScore);

		int bestScore = qm.getBestScore();
		if (currentScore > bestScore) {
			qm.setBestScore(currentScore);
		}

		int countTime = qm.getCountTime();
		countTime += countTimeSeconds;
		qm.setCountTime(countTime);

		int countFullGames = qm.getCountFullGames();
		countFullGames++;
		qm.setCountFullGames(countFullGames);

		String bonusMessage = "";
		if (bonusScore > 0) {
			bonusMessage = "\n" + getString(R.string.bonus) + ": " + bonusScore
					+ " " + getString(R.string.scores) + ".";
		}

		// Reports the score before the bonus; the bonus follows on its own line.
		String message = getString(R.string.you_receive) + " "
				+ currentScoreNoBonus + " " + getString(R.string.scores) + "!"
				+ bonusMessage;

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.game_over);
		dialog.setMessage(message);
		// Not cancelable, so the player must pick restart or exit.
		dialog.setCancelable(false);
		dialog.setPositiveButton(R.string.restart_game,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						restartGame();
					}

				});
		dialog.setNegativeButton(R.string.exit,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						exit();
					}

				});
		dialog.create().show();
	}

	/**
	 * State is reset before the asynchronous load; the questions reach the base class only through
	 * loadQuizQuestions in the finish callback.
	 */
	private void restartGame() {
		questionLeftTime = DEFAULT_QUESTION_LEFT_TIME;
		setNumOfLife(DEFAULT_NUM_OF_LIFE);
		setScore(0);
		countTimeSeconds = 0;
		GetQuizQuestionsTask gqqt = new GetQuizQuestionsTask();
		gqqt.setOnFinishListener(new GetQuizQuestionsTask.OnFinishListener() {

			@Override
			public void onFinish(QuizQuestion[] qqs) {
				loadQuizQuestions(qqs);
			}
		});
		gqqt.asycGetQuizQuestionsWithDialog(this, DEFAULT_NUM_OF_QUESTIONS);

	}

	/**
	 * Any finish call, including the home item, shows this confirmation; only exit() calls
	 * super.finish.
	 */
	@Override
	public void finish() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.exit);
		dialog.setMessage(R.string.exit_quiz_dialog_message);
		dialog.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						exit();
					}
				});
		dialog.setNegativeButton(android.R.string.cancel, null);

		dialog.create().show();

	}

	/**
	 * Releases the player before finishing; unlike stopPlaySound it leaves the field set, which is
	 * harmless since the activity is ending.
	 */
	private void exit() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		super.finish();
	}

	/**
	 * Shared by wrong answers and timeouts and always costs one life. Example: with 1 life left
	 * the count drops to 0, the button says OK, and its moveNextQuestion call ends the game.
	 */
	private void updateWrongAnswerInfo(String title, QuizQuestionIndexes qqi) {
		int numOflife = getNumOfLife() - 1;
		setNumOfLife(numOflife);
		String message = getString(R.string.the_correct_answer_is) + ": "
				+ qqi.getQuizQuestion().getCorrectAnswer() + "!";
		String buttonText;
		if (haveNextQuestion() && numOflife > 0) {
			buttonText = getString(R.string.move_next_question);

		} else {
			buttonText = getString(android.R.string.ok);

		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title);
		dialog.setIcon(R.drawable.ic_action_cancel);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setPositiveButton(buttonText,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						moveNextQuestion();
					}

				});
		dialog.create().show();
	}

	/**
	 * Adds 10 points, then may grant a gift whose type is drawn uniformly from all Gift values and
	 * stored by incrementing its count.
	 */
	private void updateCorrentAnswerInfo() {
		int numOfScore = getScore() + DEFAULT_SCORE_PER_QUESTION;
		setScore(numOfScore);
		boolean isGetGift = false;
		Random rnd = new Random();
		if (rnd.nextInt(CHANCE_GET_GIFT) == 0) {
			isGetGift = true;
		}

		String giftMessage = "";

		if (isGetGift) {
			Gift[] gifts = Gift.values();
			int numGiftTypes = gifts.length;
			int giftType = rnd.nextInt(numGiftTypes);

			Gift gift = gifts[giftType];
			switch (gift) {
			case GIFT_SKIP_QUESTION:
				int countGiftSkipQuestion = qm.getCountGiftSkipQuestion();
				countGiftSkipQuestion++;
				qm.setCountGiftSkipQuestion(countGiftSkipQuestion);
				break;
			case GIFT_50:
				int countGift50 = qm.getCountGift50();
				countGift50++;
				qm.setCountGift50(countGift50);
				break;
			default:
				break;
			}
			giftMessage = "\n" + getString(R.string.you_receive) + " "
					+ gift.getName(this) + ".";
		}

		String message = getString(R.string.earn_at) + " "
				+ String.valueOf(DEFAULT_SCORE_PER_QUESTION) + " "
				+ getString(R.string.scores) + "!" + giftMessage;
		String buttonText;
		if (haveNextQuestion()) {
			buttonText = getString(R.string.move_next_question);
		} else {
			buttonText = getString(android.R.string.ok);
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.correct_answer);
		dialog.setIcon(R.drawable.ic_action_tick);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setPositiveButton(buttonText,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stops the applause started in onAnswerSelected before the next question
						// appears.
						stopPlaySound();
						moveNextQuestion();
					}

				});
		dialog.create().show();
	}

	@Override
	public void onAnswerSelected(QuizQuestionIndexes qqi, int answerIndex,
			boolean isCorrectAnswer) {
		// The base class handles the answer first; this class then adds sound, vibration and the
		// result dialog.
		super.onAnswerSelected(qqi, answerIndex, isCorrectAnswer);
		if (isCorrectAnswer) {
			playSound(R.raw.clapped_hands);
			updateCorrentAnswerInfo();
		} else {
			playSound(R.raw.beep);
			vibrate(300);
			String title = getString(R.string.wrong_answer);
			updateWrongAnswerInfo(title, qqi);
		}
	}

	@Override
	public void onQuestionTimeUpdated(int currentQuestionLeftTime) {
		super.onQuestionTimeUpdated(currentQuestionLeftTime);
		countTimeSeconds++;
		// The alarm beep plays on each update while the time shows red.
		if (currentQuestionLeftTime <= MAX_RED_TEXT_QUESTION_LEFT_TIME) {
			playSound(R.raw.electronic_alarm_clock_beep);
		}
	}

	@Override
	public void onQuestionTimeFinished() {
		// A timeout is handled as a wrong answer on the current question, with its own title, and
		// costs one life.
		super.onQuestionTimeFinished();
		playSound(R.raw.alarm_clock_bell);
		vibrate(300);
		QuizQuestionIndexes qqi = current_qqi;
		String title = getString(R.string.time_out);
		updateWrongAnswerInfo(title, qqi);

	}

	@Override
	public void onMoveNextQuestion(QuizQuestionIndexes qqi) {
		super.onMoveNextQuestion(qqi);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		lm.updateResources();
	}

	private void showToastMessage(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret;
		int itemId = item.getItemId();
		switch (itemId) {
		// The up button is routed through finish so it shows the same exit confirmation.
		case android.R.id.home:
			finish();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	/**
	 * The duration is in milliseconds; answers and timeouts both use 300.
	 */
	private void vibrate(int milliseconds) {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}

	private void stopPlaySound() {
		if (mediaPlayer != null) {
		    mediaPlayer.stop();
		    mediaPlayer.release();
		    mediaPlayer = null;
		}
	}

	/**
	 * Replacing any sound still playing keeps a single player, so a new alarm beep each second
	 * cuts off the previous one.
	 */
	private void playSound(int resId) {
		if (isEbableSpeaker) {
			stopPlaySound();
			mediaPlayer = MediaPlayer.create(this, resId);
			mediaPlayer.start();
		}
	}

}
