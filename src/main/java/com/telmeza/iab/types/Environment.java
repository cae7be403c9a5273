/*
 * Three named environments, REAL, STAGING and DEV, declared in this order.
 */
package com.telmeza.iab.types;

public enum Environment
{
	REAL,
	STAGING,
	DEV
}
