package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's interstitial ad; the ad service is not rebuilt here. loadAD reports the
 * ad received (an empty app or position id gets onNoAD), posted to the main looper; show opens a
 * plain placeholder dialog (one solid colour with the word AD), whose dismissal reports onADClosed.
 */
public class UnifiedInterstitialAD
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Activity activity;
	private final boolean hasId;
	private final UnifiedInterstitialADListener listener;
	private Dialog dialog;

	public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener)
	{
		this.activity = activity;
		this.hasId = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
		this.listener = listener;
	}

	public void loadAD()
	{
		handler.post(() -> {
			if (hasId)
			{
				listener.onADReceive();
			}
			else
			{
				listener.onNoAD(new AdError(4001, "no interstitial ad for an empty id"));
			}
		});
	}

	/**
	 * Unlike the ad SDK, whose show displays an ad fetched from its service, this opens a fixed
	 * placeholder dialog, and loadAD reports a received ad without fetching anything.
	 */
	public void show()
	{
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setTextSize(48);
		ad.setTextColor(Color.WHITE);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(0xFF6A1B9A);
		float density = activity.getResources().getDisplayMetrics().density;
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ad, new ViewGroup.LayoutParams((int) (300 * density), (int) (250 * density)));
		dialog.setOnDismissListener(d -> listener.onADClosed());
		dialog.show();
		listener.onADOpened();
		listener.onADExposure();
	}

	public void destroy()
	{
		handler.removeCallbacksAndMessages(null);
		if (dialog != null)
		{
			dialog.dismiss();
		}
	}
}
