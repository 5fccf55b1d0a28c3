package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's splash ad; the ad service is not rebuilt here. On creation it puts a
 * plain placeholder ad (one solid colour with the word AD) into the container, counts down a few
 * seconds, then removes it and reports the dismissal. An empty app or position id gets onNoAD.
 * Every callback is posted to the main looper, as the real SDK answers later.
 */
public class SplashAD
{
	private static final int COUNTDOWN_SECONDS = 3;

	/**
	 * Unlike the ad SDK, which requests a splash ad from its service, this always shows the same
	 * placeholder, ticks once a second and dismisses it after three seconds.
	 */
	public SplashAD(Activity activity, final ViewGroup adContainer, String appId, String posId, final SplashADListener listener)
	{
		Handler handler = new Handler(Looper.getMainLooper());
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId))
		{
			handler.post(() -> listener.onNoAD(new AdError(4001, "no splash ad for an empty id")));
			return;
		}
		final TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setTextSize(48);
		ad.setTextColor(Color.WHITE);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(0xFFB35900);
		handler.post(() -> {
			adContainer.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			listener.onADPresent();
			listener.onADExposure();
		});
		for (int i = 0; i < COUNTDOWN_SECONDS; i++)
		{
			final long left = (COUNTDOWN_SECONDS - i) * 1000L;
			handler.postDelayed(() -> listener.onADTick(left), i * 1000L);
		}
		handler.postDelayed(() -> {
			adContainer.removeView(ad);
			listener.onADDismissed();
		}, COUNTDOWN_SECONDS * 1000L);
	}
}
