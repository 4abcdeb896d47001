/*
 * Holds one row of the gift list, a display name and a count label. getGiftItems fills these rows
 * from the counts stored in QuizMemory.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.QuizMemory;

import java.util.ArrayList;

public class GiftItem {
	private String giftName;
	private String numOfGiftText;
	
	public GiftItem(String giftName, String numOfGiftText) {
		this.giftName = giftName;
		this.numOfGiftText = numOfGiftText;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getNumOfGiftText() {
		return numOfGiftText;
	}

	public void setNumOfGiftText(String numOfGiftText) {
		this.numOfGiftText = numOfGiftText;
	}
	
	/**
	 * Builds a fixed two-item list with skip-question first, then the fifty gift. Each label
	 * prefixes the stored count with "x", so a count of 3 shows as "x3".
	 */
	public static ArrayList<GiftItem> getGiftItems(Context context)
	{
		ArrayList<GiftItem> giftItems = new ArrayList<GiftItem>();
		QuizMemory qm = new QuizMemory(context);
		
		giftItems.add(new GiftItem(
				context.getString(R.string.gift_skip_question), "x" + qm.getCountGiftSkipQuestion()));
		
		giftItems.add(new GiftItem(
				context.getString(R.string.gift_50), "x" + qm.getCountGift50()));
		
		return giftItems;
	}
}
