/*
 * Ties AdManager to this screen's lifetime: banner and interstitial ads are set up when the
 * activity is created, and AdManager is released before the activity's own teardown runs.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game screen opened by the splash. It sets up the banner and interstitial ads on the UI thread
 * and releases them when destroyed.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AdManager.getInstance().initBannerAndInterstitial(this);
	}

	@Override
	protected void onDestroy()
	{
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
}
