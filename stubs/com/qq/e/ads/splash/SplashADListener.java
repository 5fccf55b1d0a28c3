package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's splash listener: the callbacks that the project overrides.
 */
public interface SplashADListener
{
	void onADDismissed();

	void onNoAD(AdError error);

	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilFinished);

	void onADExposure();
}
