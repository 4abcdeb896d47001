package heb.apps.berakhot.quiz;

import java.util.Arrays;

public class QuizQuestion {
	private String question; //The question to the quiz question
	private String correctAnswer; //The correct answer to the quiz question
	private String assetImagePath; //If exist, path to asset image to the quiz question
	/**
	 * The array is kept as given, not copied, so later changes to it show here.
	 */
	private String moreAnswers[]; //All other answers
	
	public QuizQuestion() {
		this.question = null;
		this.correctAnswer = null;
		this.assetImagePath = null;
		this.moreAnswers = null;
	}
	
	/**
	 * Construct question quiz with image
	 * @param question - The question to the quiz question
	 * @param correctAnswer - The correct answer to the quiz question
	 * @param assetImagePath - Path to asset image to the quiz question
	 * @param moreAnswers - All other answers
	 */
	public QuizQuestion(String question, String correctAnswer, String assetImagePath, String moreAnswers[])	{
		this.question = question;
		this.correctAnswer = correctAnswer;
		this.assetImagePath = assetImagePath;
		this.moreAnswers = moreAnswers;
	}
	
	/**
	 * Construct text question quiz (without image)
	 * @param question - The question to the quiz question
	 * @param correctAnswer - The correct answer to the quiz question
	 * @param moreAnswers - All other answers
	 */
	public QuizQuestion(String question, String correctAnswer, String moreAnswers[]) {
		this.question = question;
		this.correctAnswer = correctAnswer;
		this.assetImagePath = null;
		this.moreAnswers = moreAnswers;
	}

	//Getters and Setters
	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}
	
	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	
	public String getAssetImagePath() {
		return assetImagePath;
	}
	
	public void setAssetImagePath(String assetImagePath) {
		this.assetImagePath = assetImagePath;
	}
	
	public String[] getMoreAnswers() {
		return moreAnswers;
	}
	
	public void setMoreAnswers(String[] moreAnswers) {
		this.moreAnswers = moreAnswers;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Any other type, a null argument or a null question or correct answer makes the result
		// false, because the exception is caught.
		boolean result = false;
		try {
			QuizQuestion qq = (QuizQuestion) obj;
			
			// The image path is compared null-safely. The other answers must match element by
			// element and in the same order.
			if (this.question.equals(qq.getQuestion()) &&
				this.correctAnswer.equals(qq.getCorrectAnswer()) &&
				(this.assetImagePath == null ? qq.getAssetImagePath() == null : this.assetImagePath.equals(qq.getAssetImagePath())) &&
				Arrays.equals(this.moreAnswers, qq.getMoreAnswers()))
					result = true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String toString() {
		return "QuestionQuiz [question=" + question + ", correctAnswer="
				+ correctAnswer + ", assetImagePath=" + assetImagePath
				+ ", moreAnswers=" + Arrays.toString(moreAnswers) + "]";
	}
}
