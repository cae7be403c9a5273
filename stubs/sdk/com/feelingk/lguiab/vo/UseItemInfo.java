package com.feelingk.lguiab.vo;

/**
 * Stand-in for the LG U+ in-app billing SDK: the answer to a use query, which the app ignores.
 */
public class UseItemInfo {
}
