package heb.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of texts, one row a text.
 */
public class ScrollTextView extends ListView {

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the texts (with their spans), one row each, from the top.
	 */
	public void setTexts(CharSequence[] texts) {
		setAdapter(new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.simple_list_item_1, texts));
	}

	/**
	 * Brings the row of the given index to the top.
	 */
	public void scrollToId(int id) {
		setSelectionFromTop(id, 0);
	}
}
