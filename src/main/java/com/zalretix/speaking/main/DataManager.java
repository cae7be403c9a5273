/*
 * Holds, for the whole process, every lesson Data loaded from DataManagerLanguageKorea, and tracks
 * one current selection within it. getInstance builds the single object on first use, and its
 * constructor copies each row of PlayItems into the matching Data before storing it in the static
 * list mDatum. A level must be chosen first, through setLevel or setCurrentPosition. setCategory,
 * setFirstCategory and the move methods search only within currentLevel and fail while it is
 * NOT_FOUND. Navigation uses categoryOrder values: currentCategory stores the order, and
 * currentPosition the list index of the matching Data.
 */
package com.zalretix.speaking.main;

import android.net.Uri;
import android.util.Log;

import com.zalretix.speaking.commons.Utils;

import java.util.ArrayList;
import java.util.Collections;

//Append Data in Java Source.
//DB를 사용하지 않고 static하게 데이터를 소스에 넣는다.

public class DataManager {
	private static DataManager instance;
	public static final int FIRST_CATEGORY_INDEX = 0;
	public static final int MIN_LEVEL = 1;
	public static final int MAX_LEVEL =6;
	public static final int NOT_FOUND = -1;

	/**
	 * Static, but filled only by the private constructor, which runs only while instance is null,
	 * so each Data is added once.
	 */
	private static ArrayList<Data> mDatum = new ArrayList<Data>();
	/**
	 * Index into mDatum, defaulting to 0, so getCurrentData returns the first loaded Data before
	 * any selection is made.
	 */
	private int currentPosition;
	private int currentLevel = NOT_FOUND;
	/**
	 * Holds a categoryOrder value, not an mDatum index.
	 */
	private int currentCategory = NOT_FOUND;

	private DataManager() {
		loadDatum();
	}

	/**
	 * The range is inclusive: 1 and 6 pass, while 0 and 7 fail.
	 */
	private boolean isCorrectLevel(int level) {
		boolean result;
		if (level < MIN_LEVEL || MAX_LEVEL < level) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}
	
	/**
	 * Sixty Uris, ten per prefix b1 to b6. The first ten point at packaged raw resources. The rest
	 * are built from Utils.getCacheDir() once, when this class initializes.
	 */
	static Uri fileid[] = {
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_01_15"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_16_30"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_31_45"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_46_60"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_61_75"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_76_90"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_91_105"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_106_120"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_121_135"),
		Uri.parse("android.resource://com.zalretix.speaking.main/raw/b1_136_150"),
		Uri.parse(Utils.getCacheDir() + "/b2_151_165"),
		Uri.parse(Utils.getCacheDir() + "/b2_166_180"),
		Uri.parse(Utils.getCacheDir() + "/b2_181_195"),
		Uri.parse(Utils.getCacheDir() + "/b2_196_210"),
		Uri.parse(Utils.getCacheDir() + "/b2_211_225"),
		Uri.parse(Utils.getCacheDir() + "/b2_226_240"),
		Uri.parse(Utils.getCacheDir() + "/b2_241_255"),
		Uri.parse(Utils.getCacheDir() + "/b2_256_270"),
		Uri.parse(Utils.getCacheDir() + "/b2_271_285"),
		Uri.parse(Utils.getCacheDir() + "/b2_286_300"),
		Uri.parse(Utils.getCacheDir() + "/b3_301_315"),
		Uri.parse(Utils.getCacheDir() + "/b3_316_330"),
		Uri.parse(Utils.getCacheDir() + "/b3_331_345"),
		Uri.parse(Utils.getCacheDir() + "/b3_346_360"),
		Uri.parse(Utils.getCacheDir() + "/b3_361_375"),
		Uri.parse(Utils.getCacheDir() + "/b3_376_390"),
		Uri.parse(Utils.getCacheDir() + "/b3_391_405"),
		Uri.parse(Utils.getCacheDir() + "/b3_406_420"),
		Uri.parse(Utils.getCacheDir() + "/b3_421_435"),
		Uri.parse(Utils.getCacheDir() + "/b3_436_450"),
		Uri.parse(Utils.getCacheDir() + "/b4_451_465"),
		Uri.parse(Utils.getCacheDir() + "/b4_466_480"),
		Uri.parse(Utils.getCacheDir() + "/b4_481_495"),
		Uri.parse(Utils.getCacheDir() + "/b4_496_510"),
		Uri.parse(Utils.getCacheDir() + "/b4_511_525"),
		Uri.parse(Utils.getCacheDir() + "/b4_526_540"),
		Uri.parse(Utils.getCacheDir() + "/b4_541_555"),
		Uri.parse(Utils.getCacheDir() + "/b4_556_570"),
		Uri.parse(Utils.getCacheDir() + "/b4_571_585"),
		Uri.parse(Utils.getCacheDir() + "/b4_586_600"),
		Uri.parse(Utils.getCacheDir() + "/b5_601_615"),
		Uri.parse(Utils.getCacheDir() + "/b5_616_630"),
		Uri.parse(Utils.getCacheDir() + "/b5_631_645"),
		Uri.parse(Utils.getCacheDir() + "/b5_646_660"),
		Uri.parse(Utils.getCacheDir() + "/b5_661_675"),
		Uri.parse(Utils.getCacheDir() + "/b5_676_690"),
		Uri.parse(Utils.getCacheDir() + "/b5_691_705"),
		Uri.parse(Utils.getCacheDir() + "/b5_706_720"),
		Uri.parse(Utils.getCacheDir() + "/b5_721_735"),
		Uri.parse(Utils.getCacheDir() + "/b5_736_750"),
		Uri.parse(Utils.getCacheDir() + "/b6_751_765"),
		Uri.parse(Utils.getCacheDir() + "/b6_766_780"),
		Uri.parse(Utils.getCacheDir() + "/b6_781_795"),
		Uri.parse(Utils.getCacheDir() + "/b6_796_810"),
		Uri.parse(Utils.getCacheDir() + "/b6_811_825"),
		Uri.parse(Utils.getCacheDir() + "/b6_826_840"),
		Uri.parse(Utils.getCacheDir() + "/b6_841_855"),
		Uri.parse(Utils.getCacheDir() + "/b6_856_870"),
		Uri.parse(Utils.getCacheDir() + "/b6_871_885"),
		Uri.parse(Utils.getCacheDir() + "/b6_886_900")
		};

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * Relies on itemArray[i] being the PlayItems for dataArray[i]. Items are appended to the
	 * shared Data objects, so running this twice would duplicate them.
	 */
	private void loadDatum() {

		for (int i = 0; i < DataManagerLanguageKorea.dataArray.length; i++) {
			PlayItem[] itemArray = DataManagerLanguageKorea.itemArray[i];
			Data d = DataManagerLanguageKorea.dataArray[i];
			
			for (int j = 0; j < itemArray.length; j++) {
				d.items.add(itemArray[j]);
			}
			
			mDatum.add(d);
			
		}
	}
	
	public void saveDatum() {
	}

	public Data getCurrentData() {
		return mDatum.get(currentPosition);
	}
	
	/**
	 * Returns null when no Data has both this level and this category name.
	 */
	public Data getData(int level, String category) {
		int index = indexOf(level, category);
		return (index != NOT_FOUND) ? mDatum.get(index) : null;
	}
	
	/**
	 * Returns the first match. The category match is exact and case-sensitive. A null category
	 * throws NullPointerException from String.compareTo as soon as any Data is examined.
	 */
	private int indexOf(int level, String category) {
		int result = NOT_FOUND;
		for (int i = 0; i < mDatum.size(); i++) {
			Data data = mDatum.get(i);
			if (data.level == level && data.category.compareTo(category) == 0) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Changes only currentLevel. It does not change currentPosition or currentCategory, and an
	 * out-of-range level leaves all three as they were.
	 */
	public boolean setLevel(int level) {
		boolean result;
		if (isCorrectLevel(level)) {
			currentLevel = level;
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public int getLevel() {
		return currentLevel;
	}

	/**
	 * Searches within currentLevel, so it returns false while no level is set.
	 */
	public boolean setCategory(String category) {
		return setCurrentPosition(currentLevel, category);
	}

	/**
	 * Has the same effect as moveFirst: it selects the Data whose categoryOrder is 0 at the
	 * current level.
	 */
	public boolean setFirstCategory() {
		boolean result = false;
		if (currentLevel != NOT_FOUND) {
			for (int i = 0; i < mDatum.size(); i++) {
				Data data = mDatum.get(i);
				if (data.level == currentLevel && data.categoryOrder == FIRST_CATEGORY_INDEX) {
					currentCategory = FIRST_CATEGORY_INDEX;
					currentPosition = i;
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * setLevel runs before the search, so a category that is not found still leaves currentLevel
	 * changed while the position keeps its old value.
	 */
	public boolean setCurrentPosition(int level, String category) {
		boolean result = false;
		if (setLevel(level)) {
			for (int i = 0; i < mDatum.size(); i++) {
				Data data = mDatum.get(i);
				if (data.level == level && data.category.compareTo(category) == 0) {
					currentCategory = data.categoryOrder;
					currentPosition = i;
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns null until a valid level has been set, because NOT_FOUND fails isCorrectLevel.
	 */
	public ArrayList<Data> getCategoryList() {
		return getCategoryList(currentLevel);
	}
	
	/**
	 * Returns null for a level outside 1 to 6; otherwise it returns a new list, sorted by
	 * categoryOrder, holding the same Data objects as mDatum.
	 */
	public ArrayList<Data> getCategoryList(int level) {
		ArrayList<Data> result = null;

		if (isCorrectLevel(level)) {
			result = new ArrayList<Data>();
			for (int i = 0; i < mDatum.size(); i++) {
				Data data = mDatum.get(i);
				if (data.level == level) {
					result.add(data);
				}
			}
			Collections.sort(result);
		}

		return result;
	}

	/**
	 * Finds the target by categoryOrder and does not wrap around. When no Data at currentLevel has
	 * that order, it returns false and changes no state. For example, from order 9, moveNext asks
	 * for 10 and fails unless order 10 exists.
	 */
	private boolean move(int category) {
		boolean result = false;
		
		if (currentLevel != NOT_FOUND) {
			for (int i = 0; i < mDatum.size(); i++) {
				Data data = mDatum.get(i);
				if (data.level == currentLevel && data.categoryOrder == category) {
					currentCategory = category;
					currentPosition = i;
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public boolean moveNext() {
		boolean result;
		if (currentLevel == NOT_FOUND) {
			Log.d("" + String.valueOf(this.getClass()),
					"moveNext() return false");
			result = false;
		} else {
			result = move(currentCategory + 1);
		}

		return result;
	}

	public boolean movePrev() {
		boolean result;
		if (currentLevel == NOT_FOUND) {
			Log.d("" + String.valueOf(this.getClass()),
					"movePrev() return false");
			result = false;
		} else {
			result = move(currentCategory - 1);
		}

		return result;
	}

	public boolean moveFirst() {
		return (currentLevel != NOT_FOUND) ? move(FIRST_CATEGORY_INDEX) : false;
	}

	public boolean shuffleCategory() {
		boolean result;
		if (currentLevel == NOT_FOUND) {
			Log.d("" + String.valueOf(this.getClass()),
					"categoryShuffle() return false");
			result = false;
		} else {
			// Math.random() is in [0, 1), so the cast gives 0 to 9; for example, 0.37 becomes 3.7
			// and then 3. The pick may equal the current category.
			int random = (int)(10 * Math.random());
			result = move(random);
		}

		return result;
	}
}
