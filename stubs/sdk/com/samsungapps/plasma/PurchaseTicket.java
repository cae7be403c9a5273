package com.samsungapps.plasma;

/**
 * Stand-in for the Samsung Apps in-app purchase SDK (Plasma): the ticket of a started purchase,
 * which the app ignores.
 */
public class PurchaseTicket {
}
