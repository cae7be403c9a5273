package com.zalretix.speaking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.server.LessonServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * The tests' side of a level download: waits for the background work (AsyncTask, HTTP) while the
 * main looper runs what it posts, and removes the level files a test put into Utils.getCacheDir().
 */
public final class Downloads {
	private static final long TIMEOUT_MS = 20000;

	private Downloads() {
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("background work still running after " + TIMEOUT_MS + " ms");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static File file(String name) {
		return new File(Utils.getCacheDir(), name);
	}

	public static void delete(int... levels) {
		for (int level : levels) {
			for (String name : LessonServer.fileNames(level)) {
				file(name).delete();
			}
		}
	}
}
