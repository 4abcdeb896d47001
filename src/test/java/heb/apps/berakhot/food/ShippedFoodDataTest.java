/*
 * For each language, loads every food by id from zero up to the food count. Each food's id must
 * match, its first and end braha must be non-empty, and its image asset must open. Then every
 * braha in the first-braha and end-braha files is loaded by id and its id and text are checked.
 */
package heb.apps.berakhot.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import heb.apps.language.Lang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShippedFoodDataTest {

	/** Ids equal positions, so a food's braha id finds its braha in both languages. */
	@Test
	public void everyFoodAndBrahaLoadsByItsId() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (Lang lang : Lang.values()) {
			int numOfFoods = new FoodListXmlParser(app, lang).getNumOfFoods();
			for (int id = 0; id < numOfFoods; id++) {
				Food food = Food.createFromFoodId(app, id, lang);
				assertEquals(id, food.getId());
				assertFalse(food.getFirstBraha().isEmpty());
				assertFalse(food.getEndBraha().isEmpty());
				// open throws IOException when the image is missing, which fails the test, and
				// close releases the stream.
				app.getAssets().open(FoodAssetFiles.FOOD_IMAGES_ASSET_DIR_PATH + food.getFoodImageName()).close();
			}
			for (String file : new String[] { FoodAssetFiles.FIRST_BRAHOT_ASSET_FILE_NAME, FoodAssetFiles.END_BRAHOT_ASSET_FILE_NAME }) {
				// Each file gives its own count, so the two files may differ in size.
				int numOfBrahot = new FirstEndBrahotXmlParser(app, lang, file).parseNumOfBrahot();
				for (int id = 0; id < numOfBrahot; id++) {
					FoodBraha fb = FoodBraha.createFromBrahaId(app, file, id, lang);
					assertEquals(id, fb.getId());
					assertNotNull(fb.getBraha());
				}
			}
		}
	}
}
