/*
 * Asset path constants for the food data. The dir paths end with "/" so that file names can be
 * appended directly, as FirstEndBhaha and FirstEndBrahotXmlParser do.
 */
package heb.apps.berakhot.food;

public class FoodAssetFiles {


	public static final String BRAHOT_ASSET_DIR_PATH = "text/brahot/";
	public static final String BRAHOT_EN_ASSET_DIR_PATH = "text/brahot_en/";
	public static final String FIRST_BRAHOT_ASSET_FILE_NAME = "first_brachot.xml";
	public static final String END_BRAHOT_ASSET_FILE_NAME = "end_brachot.xml";
	public static final String FOOD_LIST_ASSET_FILE_NAME = "brachot.xml";
	
	public static final String FOOD_IMAGES_ASSET_DIR_PATH = "food_images/";
}
