package heb.apps.berakhot.birchat.hamazon;

import java.util.ArrayList;

/**
 * The parts shown on one date: titles[i] is the name of texts[i].
 */
public class BirchatHamazonListData {
	private ArrayList<String> titles;
	private ArrayList<String> texts;

	public BirchatHamazonListData(ArrayList<String> titles, ArrayList<String> texts) {
		this.titles = titles;
		this.texts = texts;
	}

	public ArrayList<String> getTitles() {
		return titles;
	}

	public ArrayList<String> getTexts() {
		return texts;
	}
}
