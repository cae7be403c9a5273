/*
 * Keeps one static set of registered IMediaPlayer objects, shared by the whole process.
 */
package com.zalretix.speaking.commons;

import com.zalretix.speaking.able.IMediaPlayer;

import java.util.HashSet;
import java.util.Set;

public class GlobalRepository {
	private static Set<IMediaPlayer> set = new HashSet<IMediaPlayer>();

	/**
	 * Adding an object already in the set leaves the set unchanged.
	 */
	public static void addIMediaPlyer(IMediaPlayer value) {
		set.add(value);
	}

	/**
	 * Returns the live set itself, so callers see and can alter later additions.
	 */
	public static Set<IMediaPlayer> getIMediaPlayer() {
		return set;
	}
}
