/*
 * Base activity that downloads one URL into a cache subdirectory while a horizontal progress
 * dialog is shown. A subclass starts a Downloader with the URL. onPreExecute opens the dialog, and
 * doInBackground streams the file and publishes percentages. onProgressUpdate passes them to the
 * dialog on the UI thread, and onPostExecute closes it and shows a toast when an error string came
 * back. The dialog field is set in onCreateDialog and read by the progress callback, so the dialog
 * must exist before the first progress update.
 */
package com.zalretix.speaking.main.download;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class DownloadActivity extends Activity {
	/**
	 * The same id is given to showDialog and dismissDialog so the one managed dialog is opened and
	 * later closed.
	 */
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;		
	private ProgressDialog progressDialog;

	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DIALOG_DOWNLOAD_PROGRESS:
	        progressDialog = new ProgressDialog(this);
	        progressDialog.setMessage("Downloading... ");
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        progressDialog.setCancelable(true);
	        progressDialog.show();
	        return progressDialog;
	    default:
	        return null;
	    }
	}
	
	/**
	 * Takes the URL as its first parameter and returns null on success or the exception's text on
	 * failure.
	 */
	class Downloader extends AsyncTask<String, String, String> {
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        showDialog(DIALOG_DOWNLOAD_PROGRESS);
	    }
	
	    @Override
	    protected String doInBackground(String... url_file) {
			File file = new File(
						Utils.getCacheDir() +
						"/com.zalretix.speaking/", "");
			// mkdirs creates the whole directory chain if it is missing and does nothing when it
			// already exists.
			file.mkdirs();
	        try {
				URL url = new URL(url_file[0]);
				URLConnection conexion = url.openConnection();
				conexion.connect();
	
				// this will be useful so that you can show a typical 0-100% progress bar
				int lenghtOfFile = conexion.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);
	
				InputStream input = new BufferedInputStream(url.openStream());
				// The saved file is named after the last segment of the URL path, so downloads of
				// the same name overwrite each other.
				OutputStream output = new FileOutputStream(new File(file, new File(url.getPath()).getName()));
	
				byte data[] = new byte[1024];
				// total is a long so total*100 cannot overflow an int for large files.
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// getContentLength gives -1 when the size is unknown, so percentages are
					// published only for a positive length; 512 bytes read of 2048 publishes 25.
					if (lenghtOfFile > 0) {
						publishProgress(""+(int)((total*100)/lenghtOfFile));
					}
					output.write(data, 0, count);
				}
	
				output.flush();
				output.close();
				input.close();
				
			}catch (Exception e) {
				e.printStackTrace();
				// The returned text is what onPostExecute checks; any non-null value counts as a
				// failure.
				return e.toString();
			}
	
			return null;
	    } 
	
	    /**
	     * Updating progress bar
	     */
	    protected void onProgressUpdate(String... progress) {
	       Log.d("ANDRO_ASYNC",progress[0]);
	       // Parses the percentage string published by doInBackground, which stays between 0 and
	       // 100.
	       progressDialog.setProgress(Integer.parseInt(progress[0]));
	    }
	
	    /**
	     * After completing background task
	     **/
	    @Override
	    protected void onPostExecute(String error) {
	        dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
	        if (error != null) {
	        	Toast.makeText(DownloadActivity.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
	        }
		}
	}
}
