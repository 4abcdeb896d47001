/*
 * Shows a dialog that asks the player for a quiz user name and reports the outcome to an optional
 * OnFinishListener. OK passes the typed text and is enabled only while the text holds something
 * other than spaces and line feeds; Later passes null. The listener is read at click time, so it
 * must be set before the user taps a button.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import heb.apps.berakhot.R;

public class FillUserNameDialog extends AlertDialog {

	private EditText et_userName;
	private OnFinishListener onFinishListener = null;

	protected FillUserNameDialog(Context context) {
		super(context);
		et_userName = new EditText(context);

		et_userName.setSingleLine();
		et_userName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		et_userName.setGravity(Gravity.CENTER_HORIZONTAL);
		// set user name length
		InputFilter[] filterArray = new InputFilter[1];
		// Caps the name at 15 characters, whether typed or pasted.
		filterArray[0] = new InputFilter.LengthFilter(15);
		et_userName.setFilters(filterArray);

		setTitle(R.string.quiz);
		String message = context.getString(R.string.fill_user_name_message);
		setMessage(message);
		setView(et_userName);
		// Back presses and outside taps do not dismiss it, so the user closes it only through a
		// button that notifies the listener.
		setCancelable(false);
		String ok = context.getString(android.R.string.ok);
		setButton(BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String userName = et_userName.getText().toString();
				if (onFinishListener != null) {
					onFinishListener.onFinishListener(userName);
				}
			}

		});

		String later = context.getString(R.string.later);
		setButton(BUTTON_NEGATIVE, later, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onFinishListener != null) {
					onFinishListener.onFinishListener(null);
				}
			}

		});
		setOnShowListener(new OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				// Dialog buttons can be fetched only once the dialog is shown, which is why OK is
				// disabled here. It starts disabled because the field starts empty.
				final Button bt_positive = getButton(DialogInterface.BUTTON_POSITIVE);
				bt_positive.setEnabled(false);

				// set positive enable
				et_userName.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						String userName = et_userName.getText().toString();
						// Re-checked after every edit, so typing two spaces keeps OK disabled
						// while "a " enables it.
						if (checkCorrectUserName(userName)) {
							bt_positive.setEnabled(true);
						} else {
							bt_positive.setEnabled(false);
						}
					}
				});
			}

		});
	}

	/**
	 * Strips spaces and line feeds before testing for emptiness, so null, "" and " \n " all fail,
	 * while other whitespace such as tabs counts as content.
	 */
	public boolean checkCorrectUserName(String userName) {
		return userName != null
				&& !userName.replace(" ", "").replace("\n", "").equals("");
	}

	public void setOnFinishListener(OnFinishListener onFinishListener) {
		this.onFinishListener = onFinishListener;
	}

	public interface OnFinishListener {
		public void onFinishListener(String userName);
	}
}
