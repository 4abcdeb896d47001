/*
 * Runs four loading tasks on inputs they cannot load and collects what each one hands its finish
 * listener. The two list tasks read through a context whose assets come from the system
 * AssetManager. The two single-item tasks get food id 99 or a file name that does not exist.
 */
package heb.apps.berakhot.food;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.more.brahot.GetMoreBrahotTask;
import heb.apps.language.Lang;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodTasksTest {

	/** The tasks catch the parsers' failures: a missing file or a bad id gives an empty list or null. */
	@Test
	public void failedLoadsGiveEmptyListsOrNull() {
		TestTasks.pause();
		Context context = RuntimeEnvironment.getApplication();
		// Overrides only getAssets, so resources and everything else still come from the
		// application.
		Context noAssets = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		ArrayList<Object> results = new ArrayList<Object>();

		LuahBrahotListTask lblt = new LuahBrahotListTask();
		// All four listeners append to one list, so the assertion depends on the order the results
		// arrive.
		lblt.setOnFinishListener(results::add);
		lblt.asycGetLuahBrahotList(noAssets, Lang.HEBREW);
		GetMoreBrahotTask gmbt = new GetMoreBrahotTask();
		gmbt.setOnFinishListener(results::add);
		gmbt.asycGetMoreBrahot(noAssets, Lang.ENGLISH);
		GetFoodTask gft = new GetFoodTask();
		gft.setOnFinishListener(results::add);
		gft.asycGetFood(context, 99, Lang.HEBREW);
		GetFoodBrahaTask gfbt = new GetFoodBrahaTask();
		gfbt.setOnFinishListener(results::add);
		gfbt.asycGetFoodBraha(context, "missing.xml", 0, Lang.ENGLISH);
		// Runs the queued background work and the posted results. The assertion expects them in
		// the order the tasks were started.
		TestTasks.finish();

		// The two list tasks give empty lists, and the two single-item tasks give null.
		assertEquals(Arrays.asList(new ArrayList<Object>(), new ArrayList<Object>(), null, null), results);
	}
}
