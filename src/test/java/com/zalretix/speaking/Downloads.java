/*
 * Resolves the files LessonServer lists for each level inside the cache directory and deletes
 * them, so a test can check a download and undo it afterwards.
 */
package com.zalretix.speaking;

import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.server.LessonServer;

import java.io.File;

/**
 * The level files a download puts into Utils.getCacheDir(), for tests to find and remove.
 */
public final class Downloads {
	private Downloads() {
	}

	public static File file(String name) {
		return new File(Utils.getCacheDir(), name);
	}

	/**
	 * Each level's names come from LessonServer.fileNames; a missing file makes File.delete return
	 * false without throwing, so levels that were never downloaded can be passed too.
	 */
	public static void delete(int... levels) {
		for (int level : levels) {
			for (String name : LessonServer.fileNames(level)) {
				file(name).delete();
			}
		}
	}
}
