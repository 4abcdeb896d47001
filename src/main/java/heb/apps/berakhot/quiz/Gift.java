/*
 * Declares the two quiz gift kinds; getName maps each to its display string from the context's
 * resources, leaving null for any other value.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;

import heb.apps.berakhot.R;

public enum Gift {
	GIFT_SKIP_QUESTION,
	GIFT_50;

	public String getName(Context context)
	{
		String name = null;
		switch(this)
		{
		case GIFT_SKIP_QUESTION:
			name = context.getString(R.string.gift_skip_question);
			break;
		case GIFT_50:
			name = context.getString(R.string.gift_50);
			break;
		default:
			break;
		}
		
		return name;
	}
}
