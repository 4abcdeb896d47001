/*
 * Builds quiz questions off the main thread with BrahotQuizQuestionBuilder, using the language
 * saved in LangMemory, and hands the array to an OnFinishListener. Both start methods store the
 * context for doInBackground before calling execute. The dialog variant also shows a
 * non-cancelable progress dialog that closes after the listener runs.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;
import heb.apps.language.LangMemory;

public class GetQuizQuestionsTask extends
		AsyncTask<Integer, Void, QuizQuestion[]> {

	private AlertDialog dialog = null;
	private OnFinishListener ofl;
	private Context context;

	/**
	 * As with any AsyncTask, an instance can be started only once, so each load needs a new task.
	 */
	public void asycGetQuizQuestions(Context context, int numOfQuestions) {
		this.context = context;
		execute(numOfQuestions);
	}

	public void asycGetQuizQuestionsWithDialog(Context context,
			int numOfQuestions) {
		this.context = context;
		ProgressBar pb = new ProgressBar(context);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		dialog = dialogBuilder.create();
		dialog.show();
		execute(numOfQuestions);
	}

	@Override
	protected QuizQuestion[] doInBackground(Integer... params) {
		QuizQuestion[] qqs = null;
		try {
			// Any failure here, including reading the saved language, is printed and leaves the
			// result null, and the listener receives that null as is.
			int numOfQuestions = params[0];
			Lang lang = new LangMemory(context).getLang();

			BrahotQuizQuestionBuilder bqqb = new BrahotQuizQuestionBuilder(
					context, lang);
			qqs = bqqb.builderQuizQuestions(numOfQuestions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qqs;
	}

	@Override
	protected void onPostExecute(QuizQuestion[] result) {
		if (ofl != null) {
			ofl.onFinish(result);
		}
		if (dialog != null) {
			dialog.cancel();
		}
		super.onPostExecute(result);
	}

	public void setOnFinishListener(OnFinishListener ofl) {
		this.ofl = ofl;
	}

	public interface OnFinishListener {
		public void onFinish(QuizQuestion[] questions);
	}

}
