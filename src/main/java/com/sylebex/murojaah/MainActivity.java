/*
 * On each creation, writes first-run preference defaults, then opens a writable database through
 * DBHelper and discards the handle.
 */
package com.sylebex.murojaah;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.saveFirstTime(this);
		new DBHelper(this).getWritableDatabase();
	}

}
