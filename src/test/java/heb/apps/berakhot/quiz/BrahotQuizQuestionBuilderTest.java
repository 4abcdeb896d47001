/*
 * Builds 200 questions per language from the shipped data. For each question it checks that there
 * are three extra answers, that together with the correct one they make four different strings,
 * that answers contain Hebrew letters exactly when the language is Hebrew, and that any image path
 * opens under food_images as a readable image.
 */
package heb.apps.berakhot.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import heb.apps.language.Lang;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrahotQuizQuestionBuilderTest {

	@Test
	public void shippedDataGivesFourDistinctAnswersInBothLanguages() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (Lang lang : Lang.values()) {
			BrahotQuizQuestionBuilder builder = new BrahotQuizQuestionBuilder(app, lang);
			for (int i = 0; i < 200; i++) {
				QuizQuestion qq = builder.builderQuizQuestion();
				assertNotNull(qq);
				assertNotNull(qq.getCorrectAnswer());
				assertEquals(3, qq.getMoreAnswers().length);
				Set<String> answers = new HashSet<String>(Arrays.asList(qq.getMoreAnswers()));
				answers.add(qq.getCorrectAnswer());
				assertEquals(qq.getQuestion() + " " + answers, 4, answers.size());
				for (String answer : answers) {
					// The range runs from alef to tav, so niqqud marks alone do not count as
					// Hebrew.
					assertEquals(answer, lang.isHebrew(), answer.matches(".*[\u05d0-\u05ea].*"));
				}
				if (qq.getAssetImagePath() != null) {
					try (InputStream is = app.getAssets().open("food_images/" + qq.getAssetImagePath())) {
						assertNotNull(qq.getAssetImagePath(), ImageIO.read(is));
					}
				}
			}
		}
	}
}
