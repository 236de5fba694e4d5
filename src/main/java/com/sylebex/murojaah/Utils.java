/*
 * Static helpers that the screens call directly, with no shared state apart from two private
 * preferences files. Three boolean settings live in the "kosansetting" file. saveSetting and
 * saveSettingJarak write them, and the getters read them back with a default of false.
 * saveFirstTime sets all three to false once, guarded by a FIRST_RUN flag kept in the separate
 * "PREFS_NAME" file. The remaining helpers check the network, show toasts, copy to the clipboard,
 * validate or clear EditText fields and split comma lists.
 */
package com.sylebex.murojaah;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class Utils {
	private static String test;

	public static boolean isNetworkAvailable(Activity activity) {
		// Returns true as soon as any network reported by the system is CONNECTED. A missing
		// service or a null list yields false.
		boolean retVal = false;
		
		ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr == null) {
			return retVal;
		}
		NetworkInfo[] info = conMgr.getAllNetworkInfo();
		if (info == null) {
			return retVal;
		}
		for (int i = 0; i < info.length; i++) {
			if (info[i].getState() == NetworkInfo.State.CONNECTED) {
				retVal = true;
				return retVal;
			}
		}
		return retVal;
	}
	
	public static void showToast(Context ctx, String msg){
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	public static void saveFirstTime(Context ctx) {
	   // The flag defaults to false, so the block below runs only until FIRST_RUN has been
	   // committed as true.
	   Boolean firstRun = ctx.getSharedPreferences("PREFS_NAME",ctx.MODE_PRIVATE).getBoolean("FIRST_RUN", false);
	   if (!firstRun)                  
	    {
	      SharedPreferences.Editor editor = ctx.getSharedPreferences("PREFS_NAME", ctx.MODE_PRIVATE).edit();
	      editor.putBoolean("FIRST_RUN", true);
	      editor.commit();
	      saveSetting(false, false, ctx);
	      saveSettingJarak(false, ctx);
	    } 
	}
	
	public static void saveSetting(Boolean autoSave, Boolean viewImage, Context ctx) {
		//gets a handle of this app preferences
		SharedPreferences settings = ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE);
		//shared preferences need to be edited
		SharedPreferences.Editor prefEditor = settings.edit();
		// A null argument leaves that key as it was, so a caller can update one setting alone.
		if(autoSave !=null)	
			//value added
			prefEditor.putBoolean("autosave", autoSave);
		
		if(viewImage !=null)	
			//value added
			prefEditor.putBoolean("viewimage", viewImage);
		
		//saves the shared preferences
		prefEditor.commit();
	}
	
	public static void saveSettingJarak(Boolean viewJarak, Context ctx) {
		//gets a handle of this app preferences
		SharedPreferences settings = ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE);
		//shared preferences need to be edited
		SharedPreferences.Editor prefEditor = settings.edit();
		//value added
		prefEditor.putBoolean("viewjarak", viewJarak);
		//saves the shared preferences
		prefEditor.commit();
	}
	
	public static Boolean getSettingAutoSave(Context ctx) {
		return ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE).getBoolean("autosave", false);
	}
	
	public static Boolean getSettingViewImage(Context ctx) {
		return ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE).getBoolean("viewimage", false);
	}
	
	public static Boolean getSettingViewJarak(Context ctx) {
		return ctx.getSharedPreferences("kosansetting", Context.MODE_PRIVATE).getBoolean("viewjarak", false);
	}

	
	/**
	 * Method untuk mengcopy teks ke clipboard 
	 * @param  context	 Activity Context
	 * @param  text  	 Teks yang akan dicopy ke clipboard
	 * @param  msg       Pesan yang akan disampaikan
	 */
	public static void setClipboard(Context context, String text, String msg) {
	    // Below Honeycomb the older text clipboard API is used. Newer versions store a plain-text
	    // ClipData instead.
	    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
	        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	        clipboard.setText(text);
	    } else {
	        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
	        android.content.ClipData clip = android.content.ClipData.newPlainText("Alamat Email Tercopy",text);
	        clipboard.setPrimaryClip(clip);
	    }
	    showToast(context, msg);
	}
	
	
	public static boolean cekKosong(EditText[] fields) {
		boolean cekGlobal = true;
		
		// Stops at the first blank or whitespace-only field and marks only that field with an
		// error. Fields before it have their errors cleared, and fields after it keep whatever
		// error they had. An empty array returns true.
		for (EditText currentField : fields) {
			if(currentField.getText().toString().trim().equals("")) {
				currentField.setError("Required");
				currentField.setEnabled(true);
				cekGlobal = false;
				break;
			}
			else
				currentField.setError(null);
		}
		
		
		return cekGlobal;
		
	}

	public static void setKosong(EditText[] fields, ImageView imgView){
		for (EditText currentField : fields)
			currentField.setText("");
		
		// Resources.ID_NULL clears the image, leaving the view empty.
		imgView.setImageResource(Resources.ID_NULL);
	}
	
	public static String[] parserUrlGambar(String link){
		// Splits on every comma without trimming. String.split drops trailing empty pieces, and a
		// null link throws.
		return link.split(",");
	}
}
