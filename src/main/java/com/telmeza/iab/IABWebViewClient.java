/*
 * Keeps the payment page's navigation inside the WebView and cancels any load that hits an SSL
 * error.
 */
package com.telmeza.iab;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IABWebViewClient extends WebViewClient {
	private IABActivity activity;

	IABWebViewClient(IABActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			final String url) {
		// Any mailto link opens a mail app addressed to a fixed support address, whatever
		// recipient the link gives.
		if (url.startsWith("mailto:")) {

			Uri uri = Uri.parse("mailto:support@vendor.example");

			Intent i = new Intent(android.content.Intent.ACTION_SENDTO, uri);

			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			activity.startActivity(i);

		} else {
			// Blanks the view and then loads the target itself; returning true skips the default
			// handling.
			view.loadUrl("about:blank");
			view.loadUrl(url);
		}
		return true;
	}
}
