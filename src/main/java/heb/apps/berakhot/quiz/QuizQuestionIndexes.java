package heb.apps.berakhot.quiz;

import java.util.Arrays;
import java.util.Random;

/**
 * Holds the question quiz indexes for shuffle the answers(correct and incorrect answers)
 */
public class QuizQuestionIndexes {
	private QuizQuestion qq; //Hold the current question
	private int answersIndexes[]; //Hold the all additional indexes(indexes = positions, not array numbers indexes)
	private String answers[];
	
	public QuizQuestionIndexes(QuizQuestion qq) {
		this.qq = qq;
		changeIndexes();
	}
	
	/**
	 * Change index for all answers(correct and incorrect answers)
	 */
	public void changeIndexes() {
		// The correct answer goes into slot 0 of the unshuffled array, followed by moreAnswers in
		// order.
		String moreAnswers[] = qq.getMoreAnswers();
		int numOfAnswers = moreAnswers.length + 1; //Number of question answers
		
		String answers[] = new String[numOfAnswers];
		//Create array which holds the correct answer and the others answers 
		answers[0] = qq.getCorrectAnswer(); //Set the correct answer
		for (int i = 1; i < numOfAnswers; i++) {
			answers[i] = moreAnswers[i - 1];
		}
		
		this.answersIndexes = new int[numOfAnswers];
		for (int i = 0; i < this.answersIndexes.length; i++) {
			// -1 marks an unfilled slot and never matches a drawn index from 0 to n-1.
			this.answersIndexes[i] = -1;
		}
		
		Random rnd = new Random();
		// Redraws until the index is unused, which builds a random permutation. For example,
		// indexes {2,0,3,1} put the correct answer (source 0) at position 1.
		for (int i = 0; i < this.answersIndexes.length; i++) {
			int nextIndex = -1;
			boolean exitLoop = false;
			while (exitLoop == false) {
				exitLoop = true;				
				//Get the random index				
				nextIndex = rnd.nextInt(numOfAnswers);				
				//Check if the next index is already in answersIndexes array, 
				//if yes so generate another index (because the next index is already exist) 
				for (int k = i; k >= 0; k--) {
					if (nextIndex == this.answersIndexes[k]) {
						exitLoop = false;
					}
				}
			}
			this.answersIndexes[i] = nextIndex;
		}

		String answersIndexesStr[] = new String[numOfAnswers]; //Arrange the answers by the shuffled indexes
		for (int i = 0; i < numOfAnswers; i++) {					
			int index = this.answersIndexes[i];
			answersIndexesStr[i] = answers[index];
		}		
		this.answers = answersIndexesStr; //Set the shuffled answers
	}
	
	/**
	 * @return All answers in shuffled order
	 */
	public String[] getAnswers() {
		return this.answers;
	}
	
	/**
	 * Return the current quiz question
	 * @return QuizQuestion
	 */
	public QuizQuestion getQuizQuestion() {
		return this.qq;
	}
	
	/**
	 * Get the index of the correct answer in the shuffled answers
	 * @return index of the correct answer, or -1 if not found
	 */
	public int getCorrectAnswerIndex() {		
		String correctAnswer = this.qq.getCorrectAnswer();		
		// Matches by text, so a wrong answer with the same text as the correct one returns the
		// first match.
		for (int i = 0; i < answers.length; i++) {
			String answer = answers[i];
			if (correctAnswer.equals(answer))
				return i;
		}
		return -1;
	}

	@Override
	public String toString() {
		return "QuizQuestionIndexes [answers" + Arrays.toString(answers) + "]";
	}
}
