/*
 * Builds randomized multiple-choice quiz questions about the first and final blessings over foods,
 * reading food and blessing data through FoodListXmlParser and FirstEndBrahotXmlParser for the
 * chosen language. Each question first picks a FirstEndBhaha value at random, then one of two
 * forms: which blessing a given food takes, or which food takes a given blessing. Both builders
 * return a QuizQuestion that keeps the correct answer apart from the distractor strings. When
 * building fails they return null, so callers must expect null entries.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;

import heb.apps.berakhot.R;
import heb.apps.berakhot.food.BrahaElement;
import heb.apps.berakhot.food.FirstEndBhaha;
import heb.apps.berakhot.food.FirstEndBrahotXmlParser;
import heb.apps.berakhot.food.FoodElement;
import heb.apps.berakhot.food.FoodListXmlParser;
import heb.apps.language.Lang;

import java.util.ArrayList;
import java.util.Random;

public class BrahotQuizQuestionBuilder {

	/**
	 * Every question offers this many choices: one correct answer plus three distractors.
	 */
	private static final int NUM_OF_ANSWERS = 4;
	private Context context;
	private Lang lang;

	public BrahotQuizQuestionBuilder(Context context, Lang lang) {
		this.context = context;
		this.lang = lang;
	}

	/**
	 * The blessing kind and the question form are each drawn uniformly: nextInt(febs.length) picks
	 * one FirstEndBhaha value, and nextInt(2) picks form 0 (name the blessing of a food) or form 1
	 * (name a food for a blessing). The result is null if the chosen builder failed.
	 */
	public QuizQuestion builderQuizQuestion() {
		QuizQuestion qq = null;
		// random feb
		Random rnd = new Random();
		FirstEndBhaha[] febs = FirstEndBhaha.values();
		int febTypes = febs.length;
		FirstEndBhaha feb = febs[rnd.nextInt(febTypes)];

		// random question type
		int questionType = rnd.nextInt(2);
		switch (questionType) {
		case 0:
			qq = builderQuizQuestionFEB(NUM_OF_ANSWERS, feb);
			break;
		case 1:
			qq = builderQuizQuestionHow(NUM_OF_ANSWERS, feb);
			break;
		}

		return qq;
	}

	/**
	 * Fills an array of the requested length with independently built questions; repeats across
	 * the array are not filtered, and a length of zero gives an empty array.
	 */
	public QuizQuestion[] builderQuizQuestions(int numOfQuestions) {
		QuizQuestion[] qqs = new QuizQuestion[numOfQuestions];
		for (int i = 0; i < numOfQuestions; i++) {
			qqs[i] = builderQuizQuestion();
		}
		return qqs;
	}

	/**
	 * Asks which food takes a randomly chosen blessing. Foods are drawn until one has a blessing
	 * id of the chosen kind equal to the drawn blessing index; that food is the correct answer.
	 * Each distractor is a random food whose blessing id is set and differs from every id picked
	 * so far, so every choice carries a different blessing. Any parser exception is printed and
	 * null is returned.
	 */
	private QuizQuestion builderQuizQuestionHow(int numOfAnswers,
			FirstEndBhaha feb) {
		QuizQuestion qq = null;
		if (numOfAnswers < 1) {
			qq = null;
		} else {
			try {
				Random rnd = new Random();
				// build question
				FirstEndBrahotXmlParser febxp = new FirstEndBrahotXmlParser(
						context, lang, feb);
				int numOfBrahot = febxp.parseNumOfBrahot();

				// The same random index is used both to read the blessing text and as the id that
				// a food's blessing must match.
				int brahaId = rnd.nextInt(numOfBrahot);
				String brahaName = febxp.parseBrahaElement(brahaId)
						.getShortBrahaText();
				String question;
				if (lang.isHebrew()) {
					question = context
							.getString(R.string.start_question_how_food)
							+ feb.getName(context)
							+ " "
							+ context.getString(R.string.she)
							+ " "
							+ brahaName + "?";
				} else {
					question = context
							.getString(R.string.start_question_how_food)
							+ " "
							+ feb.getName(context)
							+ " "
							+ context.getString(R.string.bracha)
							+ " "
							+ context.getString(R.string.she)
							+ " "
							+ brahaName + "?";
				}

				// built answers
				FoodListXmlParser flxp = new FoodListXmlParser(context, lang);
				int numOfFoods = flxp.getNumOfFoods();

				// The two arrays run in parallel: slot i holds a food id and that food's blessing
				// id, with slot 0 reserved for the correct food.
				int[] foodIdIndexes = new int[numOfAnswers];
				int[] brahotFoodIdIndexes = new int[numOfAnswers];
				for (int i = 0; i < foodIdIndexes.length; i++) {
					foodIdIndexes[i] = -1;
					brahotFoodIdIndexes[i] = -1;
				}

				int correctFoodBrahaId = -1;
				int correctFoodId;
				// build correct answer
				do {
					correctFoodId = rnd.nextInt(numOfFoods);
					FoodElement fe = flxp.parseFoodElement(correctFoodId);
					switch (feb) {
					case FIRST_BRAHA:
						correctFoodBrahaId = fe.getFirstBrahaId();
						break;
					case END_BRAHA:
						correctFoodBrahaId = fe.getEndBrahaId();
						break;
					}
				} while (correctFoodBrahaId != brahaId);
				foodIdIndexes[0] = correctFoodId;
				brahotFoodIdIndexes[0] = correctFoodBrahaId;

				// built wrong answers
				for (int i = 1; i < foodIdIndexes.length; i++) {
					// Keeps drawing until it finds a food whose blessing id is set (not -1) and
					// not already in slots 0..i-1. Checking slot 0 also keeps the correct food's
					// blessing out of the distractors.
					int foodBrahaId = -1;
					while (true) {
						boolean foodIdAlreadyExists = false;
						int foodId = rnd.nextInt(numOfFoods);
						FoodElement fe = flxp.parseFoodElement(foodId);
						switch (feb) {
						case FIRST_BRAHA:
							foodBrahaId = fe.getFirstBrahaId();
							break;
						case END_BRAHA:
							foodBrahaId = fe.getEndBrahaId();
							break;
						}
						for (int j = i - 1; j >= 0; j--) {
							if (brahotFoodIdIndexes[j] == foodBrahaId) {
								foodIdAlreadyExists = true;
								break;
							}
						}
						if (foodBrahaId != -1 && !foodIdAlreadyExists) {
							foodIdIndexes[i] = foodId;
							brahotFoodIdIndexes[i] = foodBrahaId;
							break;
						}
					}
				}

				// find names
				String correctAnswer = null;
				ArrayList<String> moreFoods = new ArrayList<String>();
				for (int i = 0; i < numOfAnswers; i++) {
					int foodId = foodIdIndexes[i];
					String foodName = flxp.parseFoodElement(foodId).getName();
					// The correct food is recognised by its id. Distractors never share its
					// blessing id, so none of them can have the same food id.
					if (foodId == correctFoodId) {
						correctAnswer = foodName;
					} else {
						moreFoods.add(foodName);
					}
				}

				String[] moreAnswers = new String[moreFoods.size()];
				moreAnswers = moreFoods.toArray(moreAnswers);

				qq = new QuizQuestion(question, correctAnswer, moreAnswers);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return qq;
	}

	/**
	 * Asks which blessing a randomly chosen food takes and attaches that food's image path to the
	 * question. Foods are drawn until one has a blessing id of the chosen kind other than -1.
	 * Every other blessing in the list becomes a candidate distractor, and a random subset of them
	 * fills the remaining choices. Exceptions are printed and null is returned.
	 */
	private QuizQuestion builderQuizQuestionFEB(int numOfAnswers,
			FirstEndBhaha feb) {
		QuizQuestion qq = null;
		if (numOfAnswers < 1) {
			qq = null;
		} else {
			try {
				// build question and correctAnswer
				FoodListXmlParser flxp = new FoodListXmlParser(context, lang);
				int numOfFoods = flxp.getNumOfFoods();

				int correctAnswerId = -1;				
				Random rnd = new Random();
				FoodElement fe;
				// build correct answer
				do {
					int foodId = rnd.nextInt(numOfFoods);
					fe = flxp.parseFoodElement(foodId);
					switch (feb) {
					case FIRST_BRAHA:
						correctAnswerId = fe.getFirstBrahaId();
						break;
					case END_BRAHA:
						correctAnswerId = fe.getEndBrahaId();
						break;
					}
				} while (correctAnswerId == -1);

				String foodName = fe.getName();
				String assetImagePath = fe.getImageName();
				String question;
				if (lang.isHebrew()) {
					question = context
							.getString(R.string.start_question_what_braha)
							+ feb.getName(context)
							+ " "
							+ context.getString(R.string.question_what_braha_of)
							+ " " + foodName + "?";
				} else {
					question = context
							.getString(R.string.start_question_what_braha)
							+ " "
							+ feb.getName(context)
							+ " "
							+ context.getString(R.string.bracha)
							+ " "
							+ context.getString(R.string.question_what_braha_of)
							+ " " + foodName + "?";
				}

				// build more answers
				FirstEndBrahotXmlParser febxp = new FirstEndBrahotXmlParser(
						context, lang, feb);
				int numOfBrahot = febxp.parseNumOfBrahot();
				String correctAnswer = null;
				ArrayList<String> moreBrahot = new ArrayList<String>();
				// Walks the whole blessing list: the entry whose id equals the food's blessing id
				// becomes the correct text and the rest go into moreBrahot, so five blessings, for
				// example, leave four candidates.
				for (int i = 0; i < numOfBrahot; i++) {
					BrahaElement be = febxp.parseBrahaElement(i);
					int brahaId = be.getId();
					String brahaText = be.getShortBrahaText();
					if (correctAnswerId == brahaId) {
						correctAnswer = brahaText;
					} else {
						moreBrahot.add(brahaText);
					}
				}

				int[] answersIndexes = new int[moreBrahot.size()];
				for (int i = 0; i < answersIndexes.length; i++) {
					answersIndexes[i] = -1;
				}
				// Builds a random ordering of moreBrahot indexes by redrawing each slot until it
				// differs from all earlier slots. Comparing against slot i itself does no harm
				// because that slot still holds -1.
				for (int i = 0; i < answersIndexes.length; i++) {
					int nextIndex = -1;
					boolean exitLoop = false;
					while (!exitLoop) {
						exitLoop = true;
						nextIndex = rnd.nextInt(answersIndexes.length);
						for (int k = i; k >= 0; k--) {
							if (nextIndex == answersIndexes[k]) {
								exitLoop = false;
							}
						}
					}
					answersIndexes[i] = nextIndex;
				}

				// Only the first numOfAnswers - 1 shuffled indexes are used, so four answers take
				// three distinct distractors. If moreBrahot holds fewer than that, the exception
				// path returns null.
				String[] moreAnswers = new String[numOfAnswers - 1];
				for (int i = 0; i < moreAnswers.length; i++) {
					int index = answersIndexes[i];
					moreAnswers[i] = moreBrahot.get(index);
				}

				qq = new QuizQuestion(question, correctAnswer, assetImagePath,
						moreAnswers);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return qq;
	}

}
