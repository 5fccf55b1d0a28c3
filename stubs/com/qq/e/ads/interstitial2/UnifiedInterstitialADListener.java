package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's interstitial listener: the callbacks that the project overrides.
 */
public interface UnifiedInterstitialADListener
{
	void onADOpened();

	void onADExposure();

	void onADClicked();

	void onADLeftApplication();

	void onADClosed();

	void onADReceive();

	void onNoAD(AdError adError);
}
