/*
 * Status-bearing result with an enabled flag and a raw HashMap of parameters.
 */
package com.telmeza.iab.data;

import java.util.HashMap;

public final class MapData extends BaseData {
	
	public boolean enabled = false;
	public HashMap params = null;
	
}
