/*
 * Uses a 360 by 640 dp xhdpi screen with native graphics so that drawing gives real pixels. The
 * order matters: tasks are paused, the activity starts, tasks and 100 ms of the looper run, and
 * only then are the window and any showing dialog read and drawn.
 */
package heb.apps.berakhot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command, not a test (surefire's patterns skip it): Robolectric plays the Android host,
 * launches MainActivity, prints the texts on its screen and writes target/start-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		TestTasks.pause();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestTasks.finish();
		// Lets posted layout messages run so the decor view has its size before the bitmap is
		// sized from it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		View decor = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getTitle() + " ==");
		printTexts(decor);
		// Only the latest dialog is printed, for example the what's-new dialog on a first start.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog ==");
			printTexts(dialog.getWindow().getDecorView());
		}

		// Uses the decor's size in pixels. That is 720 by 1280 at xhdpi when the decor fills the
		// 360 by 640 dp screen.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory must exist or
		// the stream fails to open.
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth first, printing texts in child order. A view that is not VISIBLE is
	 * skipped along with its whole subtree.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				printTexts(group.getChildAt(i));
		}
	}
}
