package heb.apps.berakhot.help;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import heb.apps.berakhot.R;

/**
 * Offers to write to the app's contact address. Builder, so show() creates and shows the dialog.
 */
public class ContactUsDialog extends AlertDialog.Builder {

	public ContactUsDialog(final Context context) {
		super(context);
		final String email = context.getString(R.string.contact_us_email);
		setTitle(R.string.about_button_contact_us);
		setMessage(context.getString(R.string.contact_us_message, email));
		setPositiveButton(R.string.contact_us_send, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
				intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
				// The chooser says so when no mail app is installed, instead of failing.
				context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact_us_send)));
			}
		});
		setNegativeButton(android.R.string.cancel, null);
	}
}
