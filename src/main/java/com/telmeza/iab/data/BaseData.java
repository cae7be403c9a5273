/*
 * Shared status, status message and error code fields inherited by result types.
 */
package com.telmeza.iab.data;

public class BaseData {
	
	public int status;
	public String statusMessage = null;
	public int errorCode;
	
}
