/*
 * Static helpers whose only shared state lives in two SharedPreferences files, "config" and
 * "purchase". setDeviceInch measures the screen and stores the diagonal in "config", and isTablet
 * reads it back; readConfig and writeConfig are the raw access to that same store. Purchases keep
 * one boolean per level in "purchase". The other methods stand alone: a connectivity check, zip
 * extraction, launching a kakaolink URI and freeing an ImageView's bitmap.
 */
package com.zalretix.speaking.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.zalretix.speaking.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Helpers shared by every store build: the lesson cache directory, the screen size, the stored
 * settings and purchases, the network state, unzipping a downloaded level and the kakao link.
 */
public class Utils {
	/**
	 * Fixed once per process, because DataManager builds its file ids from it while loading.
	 */
	private static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/com.zalretix.speaking/";

	/**
	 * Screens of this diagonal or larger get the tablet layouts.
	 */
	private static final double TABLET_INCH = 7.0;

	/**
	 * Names of the two SharedPreferences files, and the key under which the diagonal is kept as a
	 * decimal string.
	 */
	private static final String CONFIG = "config";
	private static final String PURCHASE = "purchase";
	private static final String DEVICE_INCH = "deviceInch";

	public static String getCacheDir() {
		return CACHE_DIR;
	}

	/**
	 * Stores the diagonal of this activity's screen, which isTablet then reads.
	 */
	public static void setDeviceInch(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The double is stored as text, which isTablet turns back into a number with
		// Double.parseDouble.
		writeConfig(activity, DEVICE_INCH, String.valueOf(inch(metrics)));
	}

	/**
	 * Before setDeviceInch has run, the diagonal comes from the context's own display metrics.
	 */
	public static boolean isTablet(Context context) {
		String stored = readConfig(context, DEVICE_INCH);
		// A stored value takes precedence over the context's metrics, so once it is written it
		// decides every later call.
		double inch = (stored != null) ? Double.parseDouble(stored) : inch(context.getResources().getDisplayMetrics());
		return inch >= TABLET_INCH;
	}

	private static double inch(DisplayMetrics metrics) {
		// Pixels divided by dots per inch give the inches per side, and Pythagoras gives the
		// diagonal. For example, 1080 x 1920 at 480 dpi on both axes gives 2.25 and 4.0 inches, a
		// diagonal of about 4.59, which is below TABLET_INCH.
		double width = metrics.widthPixels / (double) metrics.xdpi;
		double height = metrics.heightPixels / (double) metrics.ydpi;
		return Math.sqrt(width * width + height * height);
	}

	/**
	 * Returns null when the key was never written.
	 */
	public static String readConfig(Context context, String key) {
		return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void writeConfig(Context context, String key, String value) {
		context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * True once the level was bought (or restored from the store) on this device.
	 */
	public static boolean getPurchase(Context context, int level) {
		// Level 3 is kept under the key "step3"; a level never bought reads false.
		return context.getSharedPreferences(PURCHASE, Context.MODE_PRIVATE).getBoolean("step" + level, false);
	}

	public static void putCompletedPurchase(Context context, int level) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PURCHASE, Context.MODE_PRIVATE).edit();
		editor.putBoolean("step" + level, true).commit();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network getActiveNetworkInfo returns null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * Extracts every entry of zip into dir, keeping the entry paths; lowerCaseNames turns the names
	 * to lower case first.
	 */
	public static void unzip(File zip, File dir, boolean lowerCaseNames) throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Locale.US keeps the lower-casing independent of the device language, so the
				// names come out the same on every device.
				String name = lowerCaseNames ? entry.getName().toLowerCase(Locale.US) : entry.getName();
				File target = new File(dir, name);
				if (entry.isDirectory()) {
					// A directory entry only creates the directory; the files below it are written
					// by their own entries.
					target.mkdirs();
					continue;
				}
				// Parents are created too, because a zip may list a file before its directory
				// entry, or with no directory entry at all.
				target.getParentFile().mkdirs();
				InputStream input = zipFile.getInputStream(entry);
				OutputStream output = new FileOutputStream(target);
				try {
					// Copies in 8 KB chunks; count is the number of bytes actually read, so a
					// short final read writes only those bytes.
					byte[] buffer = new byte[8192];
					int count;
					while ((count = input.read(buffer)) != -1) {
						output.write(buffer, 0, count);
					}
				} finally {
					// Both streams close even if the copy throws, and the outer finally closes the
					// ZipFile after all the entries.
					output.close();
					input.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}

	/**
	 * Sends the app's link through KakaoTalk. The package lookup gives the app version the link
	 * carries.
	 */
	public static void sendUrlLink(Activity activity) throws PackageManager.NameNotFoundException {
		PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
		// Each value is URL-encoded, so spaces, ampersands or non-ASCII text in the app name
		// cannot break up the query.
		String link = "kakaolink://sendurl?msg=" + Uri.encode(activity.getString(R.string.app_name))
				+ "&url=" + Uri.encode(activity.getString(R.string.help_url))
				+ "&appid=" + Uri.encode(activity.getPackageName())
				+ "&appver=" + Uri.encode(info.versionName)
				+ "&appname=" + Uri.encode(activity.getString(R.string.app_name));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	/**
	 * Frees the bitmap an ImageView shows; the caller sets the image again before it is drawn.
	 */
	public static void recycleImage(ImageView view) {
		Drawable drawable = view.getDrawable();
		// The view drops the drawable before the bitmap is recycled, so the view never draws a
		// recycled bitmap.
		view.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			bitmap.recycle();
		}
	}
}
