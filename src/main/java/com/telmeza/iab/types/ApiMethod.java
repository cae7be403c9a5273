/*
 * Names the server calls that tasks pass to ApiClient.callApi and switch on.
 */
package com.telmeza.iab.types;

public enum ApiMethod
{
	SEARCH_PLUG_IN_MSGS,
	PURCHASE_ITEM,
	AUTH_ITEMS,
	AUTH_ONE_ITEM,
	CANCEL_PAY_MONTHLY,
	AUTH_LOGIN
}
