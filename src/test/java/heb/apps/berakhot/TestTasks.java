package heb.apps.berakhot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's AsyncTasks deterministically: call pause() in @Before, then finish() after an
 * action to run every queued background task and main-looper message until none are left.
 */
public final class TestTasks {
	private static PausedExecutorService executor;

	private TestTasks() {
	}

	public static void pause() {
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	public static void finish() {
		int ran;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			ran = executor.runAll();
		} while (ran > 0);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
