/*
 * Robolectric test checking two things: inserting a row with a null id yields a positive generated
 * id that is stored in that row, and an upgrade from version 1 to 2 leaves the table empty.
 */
package com.sylebex.murojaah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	@Test
	public void nullIdIsFilledAndUpgradeEmptiesTable() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues row = new ContentValues();
		// A null id is expected to make SQLite assign the key, so the id returned by insert must
		// match the one read back by name.
		row.putNull("id");
		row.put("name", "al-Baqarah");
		long id = db.insert(DBHelper.TABLE_NAME, null, row);
		assertTrue(id > 0);
		assertEquals(id, DatabaseUtils.longForQuery(db, "SELECT id FROM murojaah WHERE name = ?", new String[] {"al-Baqarah"}));

		// Calls onUpgrade directly on the already open database instead of reopening it with a
		// higher version.
		helper.onUpgrade(db, 1, 2);
		assertEquals(0, DatabaseUtils.queryNumEntries(db, DBHelper.TABLE_NAME));
	}
}
