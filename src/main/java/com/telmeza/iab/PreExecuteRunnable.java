/*
 * Posted by IABLib.startRequest to call onIABPreExecute, printing any exception instead of passing
 * it on.
 */
package com.telmeza.iab;

final class PreExecuteRunnable implements Runnable {

	private IABLib lib;

	PreExecuteRunnable(IABLib iabLib) {
		this.lib = iabLib;
	}

	@Override
	public final void run() {
		try {
			this.lib.listener.onIABPreExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
