/*
 * Lists the three cup tiers awarded by CupRules and maps each one to the drawable resource id of
 * its cup image.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;

import heb.apps.berakhot.R;

public enum CupType {
	BRONSE_CUP, SILVER_CUP, GOLD_CUP;

	public int getCupImageResId(Context c) {
		int cupImageResId = -1;
		switch (this) {
		case BRONSE_CUP:
			cupImageResId = R.drawable.ic_bronze_cup;
			break;
		case SILVER_CUP:
			cupImageResId = R.drawable.ic_silver_cup;
			break;
		case GOLD_CUP:
			cupImageResId = R.drawable.ic_gold_cup;
			break;
		}
		return cupImageResId;
	}
}
