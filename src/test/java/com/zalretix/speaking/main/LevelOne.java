/*
 * Media is installed before any screen creates a player, and the level is set before the first
 * category is chosen within it.
 */
package com.zalretix.speaking.main;

import com.zalretix.speaking.Media;

/**
 * Sets up a practice screen's test on level 1's bundled data: every data source plays (Media) and
 * level 1's first category is the current one, which it returns.
 */
final class LevelOne {
	private LevelOne() {
	}

	static Data firstCategory() {
		Media.install();
		DataManager.getInstance().setLevel(1);
		DataManager.getInstance().setFirstCategory();
		return DataManager.getInstance().getCurrentData();
	}
}
