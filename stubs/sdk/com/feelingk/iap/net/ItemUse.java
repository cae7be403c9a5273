package com.feelingk.iap.net;

/**
 * Stand-in for the T store (SKT) in-app billing SDK: the answer to a use query, which the app
 * only logs.
 */
public class ItemUse {
}
