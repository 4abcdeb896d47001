/*
 * Models one food with its name, image name and the texts of its first and end brahot. A Food is
 * built from a FoodElement: the food's own braha text is used when it is present. When that text
 * is empty, the short text of the braha the food refers to is loaded from the first or end brahot
 * asset in the same language. The braha ids are stored only when that lookup happens, and stay -1
 * otherwise.
 */
package heb.apps.berakhot.food;

import android.content.Context;

import heb.apps.language.Lang;

public class Food {
	private int id;
	
	/**
	 * A positional index into the first brahot file, set only when the food has no first braha
	 * text of its own; it is -1 otherwise.
	 */
	private int firstBrahaId;		//id of the braha from FirstEndBrahot class.
	private int endBrahaId;			//id of the braha from FirstEndBrahot class.
	
	private String name;
	private String firstBraha;
	private String endBraha;
	private String foodImageName;
	
	/**
	 * -1 and null mark fields that are not filled yet.
	 */
	public Food() {
		super();
		this.id = -1;
		this.firstBrahaId = -1;
		this.endBrahaId = -1;
		this.name = null;
		this.firstBraha = null;
		this.endBraha = null;
		this.foodImageName = null;
	}
	
	

	public Food(int id, int firstBrahaId, int endBrahaId, String name, String firstBraha,
			String endBraha, String foodImageName) {
		super();
		this.id = id;
		this.firstBrahaId = firstBrahaId;
		this.endBrahaId = endBrahaId;
		this.name = name;
		this.firstBraha = firstBraha;
		this.endBraha = endBraha;
		this.foodImageName = foodImageName;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFirstBraha() {
		return firstBraha;
	}
	public void setFirstBraha(String firstBraha) {
		this.firstBraha = firstBraha;
	}
	public String getEndBraha() {
		return endBraha;
	}
	public void setEndBraha(String endBraha) {
		this.endBraha = endBraha;
	}
	public String getFoodImageName() {
		return foodImageName;
	}
	public void setFoodImageName(String foodImageName) {
		this.foodImageName = foodImageName;
	}

	/**
	 * Parses the language's food list to find the element for foodId, then builds the Food from
	 * that element; any parsing failure propagates as an exception.
	 */
	public static Food createFromFoodId(Context context, int foodId, Lang lang) throws Exception {
		FoodListXmlParser flxp = new FoodListXmlParser(context, lang);
		FoodElement fe = flxp.parseFoodElement(foodId);
		Food food = createFromFoodElement(context, fe, lang);
		return food;
	}

	/**
	 * Each fallback opens and parses its brahot file again, so a food with neither text of its own
	 * reads two extra assets.
	 */
	public static Food createFromFoodElement(Context context, FoodElement fe, Lang lang) throws Exception {
		Food food = new Food();
		food.setId(fe.getId());
		food.setName(fe.getName());
		food.setFoodImageName(fe.getImageName());
		
		//use the food's own braha text. only if it is empty, load the short braha by braha id
		String firstBrahaText = fe.getFirstBrahaText();
		// Example: a food with an empty first text and first braha id 2 gets the short_braha
		// attribute of the third bracha element in first_brachot.xml, and its firstBrahaId becomes
		// 2.
		if(firstBrahaText.isEmpty()) {
			FirstEndBrahotXmlParser febxp = new FirstEndBrahotXmlParser(context, lang, FoodAssetFiles.FIRST_BRAHOT_ASSET_FILE_NAME);
			int firstBrahaId = fe.getFirstBrahaId();
			food.setFirstBrahaId(firstBrahaId);
			BrahaElement be = febxp.parseBrahaElement(firstBrahaId);
			firstBrahaText = be.getShortBrahaText();
		}
		food.setFirstBraha(firstBrahaText);
		
		//use the food's own braha text. only if it is empty, load the short braha by braha id
		String endBrahaText = fe.getEndBrahaText();
		// The same fallback as for the first braha, against end_brachot.xml; only endBrahaId is
		// set here.
		if(endBrahaText.isEmpty()) {
			FirstEndBrahotXmlParser febxp = new FirstEndBrahotXmlParser(context, lang, FoodAssetFiles.END_BRAHOT_ASSET_FILE_NAME);
			int endBrahaId = fe.getEndBrahaId();
			food.setEndBrahaId(endBrahaId);
			BrahaElement be = febxp.parseBrahaElement(endBrahaId);
			endBrahaText = be.getShortBrahaText();
		}
		food.setEndBraha(endBrahaText);

		return food;
	}



	public int getFirstBrahaId() {
		return firstBrahaId;
	}



	public void setFirstBrahaId(int firstBrahaId) {
		this.firstBrahaId = firstBrahaId;
	}



	public int getEndBrahaId() {
		return endBrahaId;
	}



	public void setEndBrahaId(int endBrahaId) {
		this.endBrahaId = endBrahaId;
	}
	
	
	
}
