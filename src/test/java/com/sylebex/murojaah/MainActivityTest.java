/*
 * Starts MainActivity through Robolectric's lifecycle and checks what its onCreate leaves behind.
 * The package's launch intent must resolve to this activity. The first-run flag and three false
 * settings must be written, and the murojaah table must expose its seven columns in a fixed order.
 */
package com.sylebex.murojaah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startWritesDefaultsAndOpensDatabase() {
		// setup() drives create, start and resume, so onCreate has run before any assertion.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.sylebex.murojaah");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		assertTrue(activity.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getBoolean("FIRST_RUN", false));
		// getAll must equal exactly these three keys, so any extra stored default would fail the
		// test.
		assertEquals(Map.of("autosave", false, "viewimage", false, "viewjarak", false),
				activity.getSharedPreferences("kosansetting", Context.MODE_PRIVATE).getAll());
		// SELECT * on an empty table still reports column names, and those names are all that is
		// checked here.
		Cursor c = activity.openOrCreateDatabase("murojaahdb", Context.MODE_PRIVATE, null).rawQuery("SELECT * FROM murojaah", null);
		assertEquals(Arrays.asList("id", "name", "date", "ayat1", "ayat2", "record_name", "note"), Arrays.asList(c.getColumnNames()));
	}
}
