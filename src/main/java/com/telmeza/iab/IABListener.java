package com.telmeza.iab;

/**
 * IAB Listener
 *
 */
public interface IABListener {
	/**
	 * Pre-execution
	 */
	public void onIABPreExecute();

	/**
	 * Post-execution
	 * @param result result of the request
	 */
	public void onIABPostExecute(Object result);
}
