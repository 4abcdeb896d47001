/*
 * Callbacks for quiz events: an answer picked and whether it was correct, timer ticks, time
 * running out, and moving to a new question.
 */
package heb.apps.berakhot.quiz;

public interface QuizEvents {
	public void onAnswerSelected(QuizQuestionIndexes qqi, int answerSelected, boolean success);
	public void onQuestionTimeFinished();
	public void onQuestionTimeUpdated(int currentQuestionLeftTime);
	public void onMoveNextQuestion(QuizQuestionIndexes current_qqi);
}
