/*
 * DataManager.loadDatum reads only DataManagerLanguageKorea, so this declares nothing.
 */
package com.zalretix.speaking.main;

public class DataManagerLanguageJapan {
}
