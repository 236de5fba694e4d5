/*
 * Robolectric tests that pin down the Utils helpers: first-run defaults, settings persistence, the
 * network check, toast and clipboard output, blank-field validation, clearing of fields and
 * images, and comma splitting of image lists. Each test works on the application context or a
 * freshly built activity. Results are read back through Android shadows, views or shared
 * preferences.
 */
package com.sylebex.murojaah;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * Application context shared by every test; Robolectric resets preferences between tests, and
	 * settingsPersistAndNullLeavesValue relies on that when it expects all settings to start
	 * false.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void saveFirstTimeWritesDefaultsOnce() {
		Utils.saveFirstTime(ctx);
		assertTrue(ctx.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getBoolean("FIRST_RUN", false));
		assertEquals(Map.of("autosave", false, "viewimage", false, "viewjarak", false),
				ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE).getAll());

		// Autosave is set to true and saveFirstTime runs again, and the value must stay true,
		// which shows the defaults are not rewritten once the first run has been recorded.
		Utils.saveSetting(true, null, ctx);
		Utils.saveFirstTime(ctx);
		assertTrue(Utils.getSettingAutoSave(ctx));
	}

	@Test
	public void settingsPersistAndNullLeavesValue() {
		assertFalse(Utils.getSettingAutoSave(ctx) || Utils.getSettingViewImage(ctx) || Utils.getSettingViewJarak(ctx));
		Utils.saveSetting(true, false, ctx);
		Utils.saveSettingJarak(true, ctx);
		// A null autosave argument must keep the earlier true, while viewimage becomes true.
		Utils.saveSetting(null, true, ctx);
		assertTrue(Utils.getSettingAutoSave(ctx) && Utils.getSettingViewImage(ctx) && Utils.getSettingViewJarak(ctx));
	}

	@Test
	public void isNetworkAvailableFollowsConnectedState() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric's default network state reports a connection.
		assertTrue(Utils.isNetworkAvailable(activity));
		// Marks every network known to the shadow connectivity manager as disconnected, so the
		// same check must now return false.
		for (NetworkInfo info : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertFalse(Utils.isNetworkAvailable(activity));
	}

	@Test
	public void showToastShowsShortMessage() {
		Utils.showToast(ctx, "Tersimpan");
		assertEquals("Tersimpan", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void setClipboardCopiesTextAndShowsMessage() {
		Utils.setClipboard(ctx, "al-Fatihah 1-7", "Tercopy");
		ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is read from the first item of the primary clip, and the third argument
		// must become the toast message.
		assertEquals("al-Fatihah 1-7", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Tercopy", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cekKosongClearsErrorsOrStopsAtFirstBlank() {
		EditText[] fields = fields("a", "b", "");
		fields[0].setError("old");
		// When every field is non-blank, cekKosong returns true and clears a stale error.
		assertTrue(Utils.cekKosong(new EditText[] {fields[0], fields[1]}));
		assertNull(fields[0].getError());

		// Text made only of spaces counts as blank: fields[1] gets the Required error and
		// fields[2] keeps no error, so checking stops at the first blank field.
		fields[1].setText("   ");
		assertFalse(Utils.cekKosong(fields));
		assertEquals("Required", fields[1].getError().toString());
		assertNull(fields[2].getError());
	}

	@Test
	public void setKosongEmptiesFieldsAndImage() {
		EditText[] fields = fields("a", "b");
		ImageView image = new ImageView(ctx);
		image.setImageDrawable(new ColorDrawable(0xff00ff00));
		// Both texts must become empty and the image must lose its drawable.
		Utils.setKosong(fields, image);
		assertEquals("", fields[0].getText().toString() + fields[1].getText());
		assertNull(image.getDrawable());
	}

	@Test
	public void parserUrlGambarSplitsOnCommas() {
		// Trailing empty pieces are dropped and nothing is trimmed, so "a.jpg, b.jpg,," yields
		// "a.jpg" and " b.jpg" with its leading space.
		assertArrayEquals(new String[] {"a.jpg", " b.jpg"}, Utils.parserUrlGambar("a.jpg, b.jpg,,"));
	}

	/**
	 * Builds one EditText per given string on the application context, with that string as its
	 * text.
	 */
	private EditText[] fields(String... texts) {
		EditText[] fields = new EditText[texts.length];
		for (int i = 0; i < texts.length; i++) {
			fields[i] = new EditText(ctx);
			fields[i].setText(texts[i]);
		}
		return fields;
	}
}
