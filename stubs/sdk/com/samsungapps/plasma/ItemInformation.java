package com.samsungapps.plasma;

/**
 * Stand-in for the Samsung Apps in-app purchase SDK (Plasma): an item of the item-information list,
 * which the app ignores.
 */
public class ItemInformation {
}
