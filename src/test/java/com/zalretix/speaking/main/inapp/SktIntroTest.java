package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class SktIntroTest {
	@Test
	public void introShowsLockedLevelsAndLevelOneOpensItsMainMenu() {
		SpeakingEnglishIntroActivity_skt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_skt.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (int lock : new int[] { R.id.imgIntroLockStep2, R.id.imgIntroLockStep3, R.id.imgIntroLockStep4,
				R.id.imgIntroLockStep5, R.id.imgIntroLockStep6 }) {
			assertEquals(View.VISIBLE, intro.findViewById(lock).getVisibility());
		}

		intro.findViewById(R.id.level1).performClick();
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(SpeakingMainActivity_skt.class.getName(), next.getComponent().getClassName());
		assertEquals(1, DataManager.getInstance().getLevel());

		SpeakingMainActivity_skt main = Robolectric.buildActivity(SpeakingMainActivity_skt.class, next).setup().get();
		assertEquals(R.drawable.main_title01, shadowOf(((ImageView) main.findViewById(R.id.title)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.btn_2step_2x, shadowOf(((ImageView) main.findViewById(R.id.otherapp)).getDrawable()).getCreatedFromResId());
	}
}
