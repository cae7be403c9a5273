/*
 * Renders one activity's first screen to a PNG under target. It resolves the class from the start
 * system property and starts the lesson server, plus a ping or billing server for some builds. It
 * then sets up the activity, follows an immediate hand-off to the activity it started, draws the
 * decor view into a bitmap and writes it out. The servers are stopped in the finally block, so a
 * failing start does not leave them running.
 */
package com.zalretix.speaking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.telmeza.iab.Pages;
import com.telmeza.iab.server.BillingServer;
import com.zalretix.speaking.server.LessonServer;
import com.zalretix.speaking.server.PingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: opens a store build's start activity, named by -Dstart (a class of
 * main/inapp or a full class name), in Robolectric with the stand-ins it needs, and saves its
 * first screen as target/<activity>.png. Not part of the test run:
 * mvn test -Dtest=Start -Dstart=SpeakingEnglishIntroActivity_skt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ko")
public class Start {
	@Test
	public void start() throws Exception {
		String name = System.getProperty("start", "SpeakingEnglishIntroActivity_skt");
		// A name with a dot is taken as a full class name; otherwise the inapp package is
		// prefixed, e.g. SpeakingEnglishIntroActivity_skt becomes
		// com.zalretix.speaking.main.inapp.SpeakingEnglishIntroActivity_skt.
		Class<?> type = Class.forName(name.contains(".") ? name : "com.zalretix.speaking.main.inapp." + name);

		LessonServer lessons = new LessonServer();
		// Only a name ending in _kt gets a PingServer, built with 80; for any other name ping
		// stays null, and the later null checks skip it.
		PingServer ping = name.endsWith("_kt") ? new PingServer(80) : null;
		BillingServer billing = null;
		lessons.start();
		if (ping != null) ping.start();
		try {
			Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
			// Billing pages are served only for _qiip builds, and only after setup, because
			// Pages.serve takes the activity.
			if (name.endsWith("_qiip")) {
				billing = Pages.serve(activity);
			}
			// Runs what the activity posted to the main looper during setup, so the drawn screen
			// and any started intent include it.
			shadowOf(Looper.getMainLooper()).idle();
			// A start that hands on at once (the Google build's) shows the screen it opened.
			Intent next = shadowOf(activity).getNextStartedActivity();
			// The hand-off is followed only when the first activity is finishing and also started
			// something; building from that intent passes its extras on.
			if (activity.isFinishing() && next != null) {
				activity = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				shadowOf(Looper.getMainLooper()).idle();
			}
			View root = activity.getWindow().getDecorView();
			// The bitmap takes the decor view's current width and height.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The file is named after the activity actually drawn, which after a hand-off is the
			// second one.
			File out = new File("target", activity.getClass().getSimpleName() + ".png");
			FileOutputStream stream = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
			System.out.println("Screenshot of " + activity.getClass().getName() + ": " + out.getAbsolutePath());
		} finally {
			lessons.stop();
			if (ping != null) ping.stop();
			if (billing != null) billing.stop();
		}
	}
}
