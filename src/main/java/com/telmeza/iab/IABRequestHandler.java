/*
 * Callback through which an accepted request is carried out.
 */
package com.telmeza.iab;

import com.telmeza.iab.types.ApiMethod;

/**
 * IAB Request Handler
 *
 */
public interface IABRequestHandler {

	void onRequestIAB(ApiMethod method, String appId, String productId, boolean isForDev);
}
