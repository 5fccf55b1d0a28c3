/*
 * Runs MainActivity under Robolectric and calls AdManager's static show and close methods, idling
 * the main looper after each call so that posted work has run before the banner container and the
 * latest dialog are checked. Each test gets a freshly set-up game. Teardown destroys the game and
 * puts AD_FLAG back, because one test changes that shared static.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest
{
	private ActivityController<MainActivity> game;
	private ViewGroup bannerContainer;

	@Before
	public void openGame()
	{
		game = Robolectric.buildActivity(MainActivity.class).setup();
		// Assumes that the first child of the content view is the banner container added during
		// onCreate, and banner() assumes that its first child is the view holding the ad.
		bannerContainer = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void reset()
	{
		// Null when a test has already destroyed the game itself, as the interstitial test does,
		// so the game is not destroyed twice.
		if (game != null)
		{
			game.destroy();
		}
		// -1 is the value that CommonTest's reset also uses, so a test that sets AD_FLAG does not
		// affect the next one.
		Common.AD_FLAG = -1;
	}

	private static void idle()
	{
		// Runs every task already posted to the main looper, including the ad callbacks, without
		// advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ViewGroup banner()
	{
		return (ViewGroup) bannerContainer.getChildAt(0);
	}

	@Test
	public void bannerShowsAtTheBottomAndCloses()
	{
		AdManager.closeBannerStatic();
		idle();
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());

		AdManager.showBannerStatic();
		idle();
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		assertEquals(1, banner().getChildCount());
		// A container bottom equal to the content view's height means the banner sits against the
		// bottom edge.
		assertEquals(game.get().findViewById(android.R.id.content).getHeight(), bannerContainer.getBottom());
	}

	@Test
	public void adFlagOtherThanOneShowsAndClosesNothing()
	{
		// getAdFlag returns 2 because it is positive. With any value other than 1, the close
		// leaves the container visible, and the show calls add no ad and open no dialog.
		Common.AD_FLAG = 2;
		AdManager.closeBannerStatic();
		AdManager.showBannerStatic();
		AdManager.showInsertStatic();
		idle();
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		assertEquals(0, banner().getChildCount());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void everyInterstitialRequestShowsOneUntilTheGameCloses()
	{
		// Each request must open a new dialog. If a request shows nothing, getLatestDialog still
		// returns the previous dialog (or null the first time), and assertNotSame fails.
		Runnable[] requests = {AdManager::showInsertStatic, AdManager::showNativeStatic,
				AdManager::showNativeStaticHall, AdManager::showVideoStatic};
		Dialog previous = null;
		for (Runnable request : requests)
		{
			request.run();
			idle();
			Dialog shown = ShadowDialog.getLatestDialog();
			assertNotSame(previous, shown);
			assertTrue(shown.isShowing());
			previous = shown;
		}

		// Nulling game keeps reset from destroying it again. The last dialog must have been
		// dismissed by this destroy.
		game.destroy();
		game = null;
		assertFalse(previous.isShowing());
	}
}
