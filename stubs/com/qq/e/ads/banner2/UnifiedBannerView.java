package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's banner view; the ad service is not rebuilt here. loadAD shows a plain
 * placeholder banner (one solid colour with the word AD) and reports it received and exposed; an
 * empty app or position id gets onNoAD. Callbacks are posted to the main looper.
 */
public class UnifiedBannerView extends FrameLayout
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final boolean hasId;
	private final UnifiedBannerADListener listener;

	public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener)
	{
		super(activity);
		this.hasId = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
		this.listener = listener;
	}

	/**
	 * Unlike the ad SDK, which requests a banner from its ad service, this always draws the same
	 * placeholder once the main looper runs, then reports it received and exposed.
	 */
	public void loadAD()
	{
		handler.post(() -> {
			if (!hasId)
			{
				listener.onNoAD(new AdError(4001, "no banner ad for an empty id"));
				return;
			}
			removeAllViews();
			TextView ad = new TextView(getContext());
			ad.setText("AD");
			ad.setTextSize(24);
			ad.setTextColor(Color.WHITE);
			ad.setGravity(Gravity.CENTER);
			ad.setBackgroundColor(0xFF2E7D32);
			float density = getResources().getDisplayMetrics().density;
			addView(ad, new LayoutParams((int) (320 * density), (int) (50 * density)));
			listener.onADReceive();
			listener.onADExposure();
		});
	}

	public void destroy()
	{
		handler.removeCallbacksAndMessages(null);
		removeAllViews();
	}
}
