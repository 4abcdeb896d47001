/*
 * Inflates each file in the app's res/layout directory inside a Robolectric activity themed with
 * AppTheme. A layout that fails to inflate fails the test with its name.
 */
package heb.apps.berakhot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

	/** Every layout of the app's own res/layout inflates with the app theme. */
	@Test
	public void everyAppLayoutInflates() throws Exception {
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		activity.setTheme(R.style.AppTheme);
		LayoutInflater inflater = LayoutInflater.from(activity);
		// The path is relative to the working directory, so the test must run from the module
		// root. list() returns null when the directory is missing, and the next assert catches
		// that.
		String[] files = new File("src/main/res/layout").list();
		assertTrue(files != null && files.length > 0);
		for (String file : files) {
			// Drops the extension, so main.xml becomes main. The result must match a field of
			// R.layout, or getField throws NoSuchFieldException.
			String name = file.substring(0, file.lastIndexOf('.'));
			Field field = R.layout.class.getField(name);
			FrameLayout parent = new FrameLayout(activity);
			try {
				assertNotNull(inflater.inflate(field.getInt(null), parent, true));
			} catch (RuntimeException e) {
				// Wraps any inflation failure so the report names the layout that broke.
				throw new AssertionError("layout " + name, e);
			}
		}
	}
}
