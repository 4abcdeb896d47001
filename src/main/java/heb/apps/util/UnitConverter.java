package heb.apps.util;

import android.content.Context;
import android.util.TypedValue;

/** Converts size units to pixels by the display metrics of a context.
 *
 */
public class UnitConverter {

	public static float convertDpiToPixels(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	public static int convertSpToPixels(Context context, int sp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				context.getResources().getDisplayMetrics()));
	}
}
