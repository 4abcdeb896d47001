/*
 * Runs the quiz home screen. It greets the user by the stored name, shows the total score and the
 * speaker state, and routes button taps to sharing, speaker toggling, the quiz and the
 * achievements screen. QuizMemory is the store read and written throughout. The score label is
 * refreshed from it on creation and again whenever the quiz activity returns. Sharing renders the
 * main layout to a bitmap and writes it to the cache asynchronously; it then offers the file
 * through a chooser and increments the share counter.
 */
package heb.apps.berakhot.quiz;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.berakhot.memory.QuizMemory;
import heb.apps.berakhot.utils.BitmapFileWriterTask;
import heb.apps.language.LangManager;

import java.io.File;

public class MainQuizActivity extends AppCompatActivity implements OnClickListener {
	private static final String SHARE_QUIZ_IMAGE_FILE_NAME = "quiz_user_data";
	/**
	 * Lets onActivityResult recognise a return from the quiz activity.
	 */
	private static final int BRAHOT_QUIZ_REQUEST_CODE = 0;
	
	protected LangManager lm;
	
	private ImageButton ib_share;
	private ImageButton ib_speaker;
	private TextView tv_userMessage;
	private TextView tv_countScore;
	private Button bt_startPlayQuiz;
	private Button bt_myAchievements;
	private AdView adView;
	private RelativeLayout rl_main;
	
	private QuizMemory qm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Language resources are updated before super.onCreate and setContentView, so their
		// settings are in place when the layout is inflated.
		lm = new LangManager(this);
		lm.updateResources();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_quiz);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		rl_main = (RelativeLayout) findViewById(R.id.relativeLayout_main);
		tv_countScore = (TextView) findViewById(R.id.textView_countScore);
		tv_userMessage = (TextView) findViewById(R.id.textView_userMessage);
		ib_share = (ImageButton) findViewById(R.id.imageButton_share);
		ib_speaker = (ImageButton) findViewById(R.id.imageButton_speaker);
		bt_startPlayQuiz = (Button) findViewById(R.id.button_startPlayQuiz);
		bt_myAchievements = (Button) findViewById(R.id.button_myAchievements);
		adView = (AdView) findViewById(R.id.adView);

		qm = new QuizMemory(MainQuizActivity.this);
		String userName = qm.getUserName();
		// With no stored name, a dialog asks for one. A null result closes the activity; otherwise
		// the name is saved and the greeting is shown. The greeting is therefore only built once a
		// name exists.
		if (userName == null)
		{
			FillUserNameDialog fund = new FillUserNameDialog(this);
			fund.setOnFinishListener(new FillUserNameDialog.OnFinishListener() {
				@Override
				public void onFinishListener(String userName) {
					if (userName == null)
						MainQuizActivity.this.finish();
					else
					{
						qm.setUserName(userName);
						updateUserMessage();
					}
				}
			});
			fund.show();
		}
		else
		{
			updateUserMessage();
		}
		
		// These run whether or not the name dialog is still open.
		updateScore();
		updateSpeakerButton();

		ib_share.setOnClickListener(this);
		ib_speaker.setOnClickListener(this);
		bt_myAchievements.setOnClickListener(this);
		bt_startPlayQuiz.setOnClickListener(this);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		RandomInterstitialAd.loadRandomInterstitialAd(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton_share:
			// The button stays disabled until the write callback runs, so repeated taps cannot
			// start overlapping writes to the same file.
			ib_share.setEnabled(false);
			// The file name in the cache directory is fixed, so each share overwrites the previous
			// image.
			String quizImagePath = getCacheDir() + "/" + SHARE_QUIZ_IMAGE_FILE_NAME + ".png";
			// The capture runs on the UI thread before the write task starts, so the image matches
			// the screen at the moment of the tap.
			Bitmap bitmap = getBitmapFromView(rl_main);
			BitmapFileWriterTask bfwt = new BitmapFileWriterTask();
			bfwt.setOnFinishListener(new BitmapFileWriterTask.OnFinishListener() {
				@Override
				public void onFinish(File imageFile) {
					// A failed write gives null: nothing is shared or counted.
					if (imageFile != null) {
						String shareQuizTitle = getString(R.string.share_quiz_title) + ":";
						shareImageFile(shareQuizTitle, imageFile);
						
						// The counter goes up after each successful file write, whether or not the
						// user completes the share in the chooser.
						int countShareFriends = qm.getCountShareFriends() + 1;
						qm.setCountShareFriends(countShareFriends);
					}
					
					ib_share.setEnabled(true);
				}
			});
			
			bfwt.asycWriteBitmapToFileWithDialog(this, bitmap, quizImagePath);
			break;

		case R.id.imageButton_speaker:
			// Flips the stored flag; updateSpeakerButton then reads it back to pick the icon.
			boolean isEbableSpeaker = qm.isEnableSpeaker();
			qm.setEnableSpeaker(!isEbableSpeaker);
			updateSpeakerButton();
			
			break;

		case R.id.button_startPlayQuiz:
			startActivityForResult(new Intent(MainQuizActivity.this, BrahotQuizActivity.class), BRAHOT_QUIZ_REQUEST_CODE);
			break;
			
		case R.id.button_myAchievements:
			startActivity(new Intent(MainQuizActivity.this, MyAchievementsActivity.class));
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return from the quiz refreshes the score, whatever the resultCode. The score is read
		// from QuizMemory, not from the result intent.
		switch (requestCode) {
		case BRAHOT_QUIZ_REQUEST_CODE:
			updateScore();
			break;

		default:
			break;
		}
	}
	
	private void updateScore() {
		int countScore = qm.getCountScore();
		tv_countScore.setText(String.valueOf(countScore));
	}

	private void updateSpeakerButton()
	{
		boolean isEbableSpeaker = qm.isEnableSpeaker();
		if (isEbableSpeaker)
			ib_speaker.setImageResource(R.drawable.ic_action_volume);
		else
			ib_speaker.setImageResource(R.drawable.ic_action_volume_mute);
	}
	
	private void updateUserMessage()
	{
		String userName = qm.getUserName();
		String userMessage = getString(R.string.hello) + " " + userName + "!";
		tv_userMessage.setText(userMessage);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Reapplies LangManager's settings after each configuration change the activity handles
		// itself.
		lm.updateResources();
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}
	
	/**
	 * Draws the view into a new ARGB_8888 bitmap of its current size: the background first, or
	 * white if there is none, then the content. The view must already be laid out, because a zero
	 * width or height makes createBitmap throw.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		
		return returnedBitmap;
	}
	
	private void shareImageFile(String title, File imageFile)
	{
		// Any failure is only printed, for example a file outside the paths the provider is
		// configured for, which makes getUriForFile throw.
		try {
	        Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        // The cache is private: the receiving app reads the image through the app's provider.
	        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
	        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
	        intent.setType("image/png");
	        
	        startActivity(Intent.createChooser(intent, title));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
}
