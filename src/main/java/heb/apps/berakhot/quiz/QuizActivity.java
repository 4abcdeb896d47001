package heb.apps.berakhot.quiz;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.food.FoodAssetFiles;
import heb.apps.berakhot.utils.AssetImageReaderTask;
import heb.apps.berakhot.utils.StopWatch;

/**
 * Base quiz screen. Subclasses must set questionLeftTime before calling loadQuizQuestions, and can
 * override the QuizEvents hooks to react to answers and timing.
 */
public class QuizActivity extends AppCompatActivity implements QuizEvents {
	protected static final int MAX_RED_TEXT_QUESTION_LEFT_TIME = 5;	
	private static final int STOP_WATCH_UPDATE_TIME = 1000;
	protected LifeView lv_life;
	protected ImageView iv_score;
	protected ImageView iv_question;
	protected ImageView iv_gift;
	protected TextView tv_score;
	protected TextView tv_time;
	protected TextView tv_countQuestion;
	protected TextView tv_question;
	protected Button bt_answer1;
	protected Button bt_answer2;
	protected Button bt_answer3;
	protected Button bt_answer4;
	protected QuizQuestion qqs[] = null;
	protected int numOfQuestions;
	protected int currentQuestionIndex;
	protected QuizQuestionIndexes current_qqi = null;
	private StopWatch stopWatch = null;
	protected int questionLeftTime; //max seconds for answer each question
	protected int currentQuestionLeftTime; //current seconds for answer current question
	private int score; //Current user score 
	private int numOfLife; //Current number of user lives
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//Find the all quiz activity views
		lv_life = (LifeView)findViewById(R.id.lifeView_life);
		iv_score = (ImageView)findViewById(R.id.imageView_score);
		iv_question = (ImageView)findViewById(R.id.imageView_question);
		iv_gift = (ImageView)findViewById(R.id.imageView_gift);
		tv_score = (TextView)findViewById(R.id.textView_score);
		tv_time = (TextView)findViewById(R.id.textView_time);
		tv_countQuestion = (TextView)findViewById(R.id.textView_countQuestion);
		tv_question = (TextView)findViewById(R.id.textView_question);
		bt_answer1 = (Button)findViewById(R.id.button_answer1);
		bt_answer2 = (Button)findViewById(R.id.button_answer2);
		bt_answer3 = (Button)findViewById(R.id.button_answer3);
		bt_answer4 = (Button)findViewById(R.id.button_answer4);		
		for (Button bt_answer : getButtonsAnswers()) {
			bt_answer.setOnClickListener(onButtonClickListener);
		}		
	}

	/**
	 * Loading data for Quiz Activity
	 * @param qqs - QuizQuestions array
	 */
	protected void loadQuizQuestions(QuizQuestion qqs[]) {		
		this.qqs = qqs;
		this.numOfQuestions = qqs.length;
		// Starts at -1 so the increment in moveNextQuestion lands on question 0.
		this.currentQuestionIndex = -1;
		moveNextQuestion();
	}

	/**
	 * Update num question info text view
	 */
	private void updateNumQuestionInfo() {
		// Shown one-based: index 0 of 10 questions displays "1/10".
		String numQuestionInfo = String.valueOf(this.currentQuestionIndex + 1) + "/" + String.valueOf(this.numOfQuestions);
		this.tv_countQuestion.setText(numQuestionInfo);
	}
	
	/**
	 * Update question left time text view
	 */
	private void updateQuestionLeftTime() {
		String questionLeftTime = String.valueOf(this.currentQuestionLeftTime);
		this.tv_time.setText(questionLeftTime);
		// At 5 seconds or fewer the time turns red; above that it is black.
		if (this.currentQuestionLeftTime <= QuizActivity.MAX_RED_TEXT_QUESTION_LEFT_TIME) { //red question left time text
			this.tv_time.setTextColor(Color.parseColor("#D30000"));	
		}
		else { //Normal question left time text
			this.tv_time.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Load quiz question (into components)
	 * @param qq
	 */
	private void loadQuizQuestion(QuizQuestion qq) {
		// A new QuizQuestionIndexes reshuffles the answer order each time a question is shown.
		this.current_qqi = new QuizQuestionIndexes(qq);
		this.tv_question.setText(qq.getQuestion());
		String answers[] = this.current_qqi.getAnswers();
		Button bts_answers[] = this.getButtonsAnswers();
		int size = bts_answers.length;
		// Fills exactly four buttons, so the question needs at least three more answers besides
		// the correct one.
		for (int i = 0; i < size; i++) {
			Button bt_answer = bts_answers[i];
			bt_answer.setText(answers[i]);
		}
		String assetImageName = qq.getAssetImagePath();
		// Without an image path the image view is hidden. Otherwise it becomes visible only once
		// the asset image has finished loading.
		if (assetImageName == null)
			this.iv_question.setVisibility(View.GONE);
		else {			
			String foodImageAssetPath = FoodAssetFiles.FOOD_IMAGES_ASSET_DIR_PATH + assetImageName;
			AssetImageReaderTask airt = new AssetImageReaderTask();
			airt.setOnFinishListener(new AssetImageReaderTask.OnFinishListener() {				
				@Override
				public void onFinish(Bitmap result) {
					QuizActivity.this.iv_question.setVisibility(View.VISIBLE);
				}
			});
			airt.asyncLoadImage(this.iv_question, foodImageAssetPath);
		}
	}

	/**
	 * 
	 * @return true - if have next question. otherwise false  
	 */
	protected boolean haveNextQuestion() {
		// For example, index 9 of 10 questions gives false.
		return ((this.currentQuestionIndex + 1) < this.numOfQuestions);
	}

	/**
	 * Stop question watch if it is active
	 */
	protected void stopQuestionWatch() {
		if (this.stopWatch != null && this.stopWatch.isActive()) {
			this.stopWatch.stop();
		}		
	}
	
	@Override
	public void finish(){
		// Stops the question timer so it does not keep ticking after the screen closes.
		stopQuestionWatch();
		super.finish();
	}	
	
	/**
	 * Load next quiz question to quiz activity
	 */
	protected void moveNextQuestion() {
		// Callers must check haveNextQuestion first, because the index is incremented and read
		// with no bounds check. The previous timer is stopped before its question is replaced.
		stopQuestionWatch();
		this.currentQuestionIndex++;
		// The time is reset before updateQuestionLeftTime, so the display starts at the full time.
		this.currentQuestionLeftTime = this.questionLeftTime;
		QuizQuestion qq = this.qqs[this.currentQuestionIndex];
		updateQuestionLeftTime();
		updateNumQuestionInfo();		
		loadQuizQuestion(qq);
		setEnableAnswersButtons(true);
		this.stopWatch = new StopWatch();		
		stopWatch.setTimeUpdate(STOP_WATCH_UPDATE_TIME);
		stopWatch.setStopWatchListener(new StopWatch.StopWatchListener() {
			@Override
			public void onUpdate(long millisRemains) {
				// Integer division truncates, so 4999 ms remaining shows as 4.
				QuizActivity.this.currentQuestionLeftTime = (int)(millisRemains / 1000);
				updateQuestionLeftTime();
				onQuestionTimeUpdated(QuizActivity.this.currentQuestionLeftTime);
			}			
			@Override
			public void onFinished() {
				QuizActivity.this.currentQuestionLeftTime = 0;
				updateQuestionLeftTime();
				onQuestionTimeFinished();
			}
		});
		// Converts seconds to milliseconds, for example 30 becomes 30000.
		stopWatch.start(this.questionLeftTime * 1000);
		onMoveNextQuestion(this.current_qqi);
	}	
	
	/**
	 * Set current score and update score in text view
	 * @param score
	 */
	protected void setScore(int score) {
		this.score = score;
		this.tv_score.setText(String.valueOf(score));
	}

	/**
	 * 
	 * @return current score
	 */
	protected int getScore() {
		return score;
	}

	/**
	 * Set current number of life and update it in life view
	 * @param numOfLife
	 */
	protected void setNumOfLife(int numOfLife) {
		this.numOfLife = numOfLife;
		this.lv_life.setNumOfLife(numOfLife);
	}
	
	/**
	 * 
	 * @return num of user life
	 */
	protected int getNumOfLife() {
		return numOfLife;
	}

	/**
	 * This listener is listen to the all buttons answers
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Stops the timer and disables the buttons before reporting, so a second tap cannot
			// report another answer for the same question.
			stopQuestionWatch();			
			setEnableAnswersButtons(false);			
			// Stays -1 if the view is not one of the four answer buttons.
			int answerIndex = -1;
			switch (v.getId()) {
				case R.id.button_answer1: answerIndex = 0; break;
				case R.id.button_answer2: answerIndex = 1; break;
				case R.id.button_answer3: answerIndex = 2; break;
				case R.id.button_answer4: answerIndex = 3; break;
			}
			boolean isCorrectAnswer = false;
			if (QuizActivity.this.current_qqi.getCorrectAnswerIndex() == answerIndex) {
				isCorrectAnswer = true;
			}
			onAnswerSelected(QuizActivity.this.current_qqi, answerIndex, isCorrectAnswer);
		}
	};
	
	/**
	 * This function enable/disable all answers buttons clicking
	 */
	private void setEnableAnswersButtons(boolean enabled) {
		for (Button bt_answer : getButtonsAnswers()) {
			bt_answer.setEnabled(enabled);
		}		
	}

	/**
	 * This function return array which contains all answers buttons 
	 * @return all answers buttons array
	 */
	protected Button[] getButtonsAnswers() {
		// The array order matches answer positions 0-3 in QuizQuestionIndexes.getAnswers.
		Button bts_answers[] = { bt_answer1, bt_answer2, bt_answer3, bt_answer4 };
		return bts_answers;
	}
	
	/**
	 * This function return button answer by the index from answers buttons array
	 * @param index
	 * @return button answer
	 */
	protected Button getButtonAnswer(int index)	{
		// Any index outside 0-3 returns null.
		Button buttonAnswer = null;
		switch (index) {
			case 0: buttonAnswer = bt_answer1; break;
			case 1: buttonAnswer = bt_answer2; break;
			case 2: buttonAnswer = bt_answer3; break;
			case 3: buttonAnswer = bt_answer4; break;
		}
		return buttonAnswer;
	}
	
	@Override
	public void onAnswerSelected(QuizQuestionIndexes qqi, int answerIndex, boolean isCorrectAnswer) {
		
	}

	@Override
	public void onQuestionTimeFinished() {
		// Blocks answers after the time runs out. Subclasses that override this should call super
		// or disable the buttons themselves.
		setEnableAnswersButtons(false);
	}

	@Override
	public void onQuestionTimeUpdated(int currentQuestionLeftTime) {
		
	}

	@Override
	public void onMoveNextQuestion(QuizQuestionIndexes qqi) {
		
	}	
}
