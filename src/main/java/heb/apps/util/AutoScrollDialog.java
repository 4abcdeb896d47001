package heb.apps.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;

import heb.apps.berakhot.R;

/**
 * Builder of a dialog that asks for the auto-scroll speed, a value from 0 (slowest) to 20
 * (fastest). OK hands the value to the OnSetValueListener; cancel only closes the dialog.
 */
public class AutoScrollDialog extends AlertDialog.Builder {

	/**
	 * Interface used as listener when the user confirms a value.
	 */
	public static interface OnSetValueListener {
		/**
		 * @param value the chosen value, from 0 to 20.
		 */
		public void onSetValue(int value);
	}

	private static final int MAX_VALUE = 20;
	private static final int DEFAULT_VALUE = 10;

	private SeekBar sb;
	private OnSetValueListener osvl = null;

	public AutoScrollDialog(Context context) {
		super(context);
		setTitle(R.string.start_auto_scroll);
		setMessage(R.string.auto_scroll_speed);
		sb = new SeekBar(context);
		sb.setMax(MAX_VALUE);
		sb.setProgress(DEFAULT_VALUE);
		setView(sb);
		setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (osvl != null)
					osvl.onSetValue(sb.getProgress());
			}
		});
		setNegativeButton(android.R.string.cancel, null);
	}

	public void setOnSetValueListener(OnSetValueListener osvl) {
		this.osvl = osvl;
	}
}
