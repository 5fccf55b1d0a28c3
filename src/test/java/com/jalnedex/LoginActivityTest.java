/*
 * Runs the splash screen (LoginActivity) under Robolectric with SplashAD and checks that it opens
 * MainActivity and finishes itself. It does so either after the ad counts down and is dismissed,
 * or at once when no ad loads. reset restores SPLASH_ID and RUN_MODE and calls the static
 * finishActivity, so that no splash from one test reaches the next.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest
{
	@After
	public void reset()
	{
		Common.SPLASH_ID = "YOUR_SPLASH_POS_ID";
		Common.RUN_MODE = 1;
		LoginActivity.finishActivity();
	}

	private static void assertOpensGame(LoginActivity splash)
	{
		// getNextStartedActivity removes the recorded intent it returns, and gives null when
		// nothing was started.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashShowsAdThenOpensGameWhenDismissed()
	{
		// Test mode, so that the README's start logs in through the plain HTTP stand-in.
		Common.RUN_MODE = 0;
		LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(Common.SPLASH_AD_DESC, ((TextView) splash.findViewById(R.id.text_desc)).getText().toString());
		// Runs the posted ad callbacks: the splash background is hidden once the ad is present,
		// and a back press is ignored, with nothing started before the countdown ends.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advancing the clock by 3 seconds runs SplashAD's three ticks and the dismissal posted at
		// 3000 ms, which opens the game.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertOpensGame(splash);
	}

	@Test
	public void splashOpensGameWhenNoAdLoads()
	{
		// An empty position id makes SplashAD post onNoAD, so the background stays visible and the
		// game opens after one idle with no clock advance.
		Common.SPLASH_ID = "";
		LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
		assertOpensGame(splash);
	}

	@Test
	public void finishActivityClosesTheSplashOnce()
	{
		LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
		LoginActivity.finishActivity();
		assertTrue(splash.isFinishing());
		// The second call must not throw, even though the splash is already finishing. reset calls
		// it a third time.
		LoginActivity.finishActivity();
	}
}
