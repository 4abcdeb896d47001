/*
 * Holds one braha's id, short text and full text, built from a bracha element of a first or end
 * brahot asset.
 */
package heb.apps.berakhot.food;

import android.content.Context;

import heb.apps.language.Lang;

public class FoodBraha {
	private int id;
	private String shortBraha;
	private String braha;
	
	/**
	 * -1 and null mark a braha that has not been filled yet.
	 */
	public FoodBraha() {
		this.id = -1;
		this.shortBraha = null;
		this.braha = null;
	}

	public FoodBraha(int id, String shortBraha, String braha) {
		super();
		this.id = id;
		this.shortBraha = shortBraha;
		this.braha = braha;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getShortBraha() {
		return shortBraha;
	}

	public void setShortBraha(String shortBraha) {
		this.shortBraha = shortBraha;
	}

	public String getBraha() {
		return braha;
	}

	public void setBraha(String braha) {
		this.braha = braha;
	}
	
	/**
	 * brahaId picks the element by its zero-based position in the language's asset file. The
	 * stored id comes from that element's id attribute, so the two numbers can differ.
	 */
	public static FoodBraha createFromBrahaId(Context context, String assetFileName, int brahaId, Lang lang) throws Exception{
		FirstEndBrahotXmlParser febxp = new FirstEndBrahotXmlParser(context, lang, assetFileName);
		BrahaElement be = febxp.parseBrahaElement(brahaId);
		FoodBraha foodBraha = createFromBrahaElement(be);
		return foodBraha;
	}
	
	/**
	 * Copies all three values from the element. getId throws NumberFormatException if the id
	 * attribute is not a number.
	 */
	public static FoodBraha createFromBrahaElement(BrahaElement be) throws Exception {
		FoodBraha foodBraha = new FoodBraha();
		foodBraha.setId(be.getId());
		foodBraha.setShortBraha(be.getShortBrahaText());
		foodBraha.setBraha(be.getBrahaText());
				
		return foodBraha;
	}

	@Override
	public String toString() {
		return "FoodBraha [id=" + id + ", shortBraha=" + shortBraha + ", braha="
				+ braha + "]";
	}
	
	
	
}
