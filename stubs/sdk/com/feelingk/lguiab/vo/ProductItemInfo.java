package com.feelingk.lguiab.vo;

/**
 * Stand-in for the LG U+ in-app billing SDK: one bought product of the whole query, named by the
 * product id the test marked bought.
 */
public class ProductItemInfo {
	private final String productName;

	public ProductItemInfo(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}
}
