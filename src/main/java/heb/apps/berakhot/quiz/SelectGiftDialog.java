/*
 * Builds a list dialog of gift items with a title and icon; tapping a row maps its position to a
 * Gift constant, passes it to the listener if one is set, then dismisses.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import heb.apps.berakhot.R;

import java.util.ArrayList;

public class SelectGiftDialog extends AlertDialog.Builder {
	private OnSelectGiftListener onSelectGiftListener = null;
	
	public SelectGiftDialog(Context context){		
		super(context);
		GiftListAdapter gla = null;
		this.setTitle(R.string.my_gifts);
		this.setIcon(R.drawable.ic_action_gift);
		ArrayList<GiftItem> giftItems = GiftItem.getGiftItems(context);
		gla = new GiftListAdapter(context, android.R.layout.simple_list_item_1, giftItems);
		this.setAdapter(gla, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The row position is used directly as the Gift ordinal, so the list rows must
				// follow Gift.values() order.
				Gift gift = Gift.values()[which];
				if (onSelectGiftListener != null)
					onSelectGiftListener.onGiftSelected(gift);
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * The field is read only when a row is tapped, so it can be set after construction; null means
	 * a tap just dismisses.
	 */
	public void setOnSelectGiftListener(OnSelectGiftListener onSelectGiftListener) {
		this.onSelectGiftListener = onSelectGiftListener;
	}

	public static interface OnSelectGiftListener {
		public void onGiftSelected(Gift gift);
	}
}
