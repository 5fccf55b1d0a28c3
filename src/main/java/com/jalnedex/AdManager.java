/*
 * Lazily created singleton that owns one banner view, docked at the bottom centre of the activity,
 * and one interstitial ad. The static show and close entry points post message codes to a Handler,
 * and that Handler calls the instance methods, so initBannerAndInterstitial must run before any
 * static call. The banner and interstitial entry points act only when Common.getAdFlag() returns
 * 1, while the native, hall and video entry points post without that check. Every native, hall and
 * video request ends in showInsert, and the interstitial displays itself once its load succeeds.
 * onDestroy releases both ad objects.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdManager
{
	public static final String TAG = "ADManager";
	
	/**
	 * Message codes that AdHandler switches on; they only need to differ from each other.
	 */
	private static final int SHOW_BANNER=1009;
	private static final int SHOW_INTERSTITIAL=1010;
	private static final int CLOSE_BANNER=1011;
	private static final int SHOW_NATIVEAD=1013;
	private static final int SHOW_NATIVEAD_HALL =1014;
	private static final int SHOW_VIDEOAD=1015;
	
	private static AdManager adsManager;
	/**
	 * Static and null until initBannerAndInterstitial assigns it, and every static entry point
	 * sends through it.
	 */
	private static Handler handler=null;
	
	private FrameLayout bannerContainer;
	private UnifiedInterstitialAD interstitial; 
	private UnifiedBannerView banner;
	/**
	 * Context saved during init and handed back to the show methods by AdHandler, since messages
	 * carry no context.
	 */
	private Context ctx;
	
	public static AdManager getInstance()
	{
		if(adsManager==null)
		{
			adsManager = new AdManager();
		}
		return adsManager;
	}
	
	public static void showBannerStatic()
	{
		// The flag resolves through Common: while AD_FLAG is -1 it falls back to DEFAULT_AD_FLAG,
		// so the default of 1 lets this post.
		if(Common.getAdFlag()==1)
		{
			Message m=new Message();
			m.what=SHOW_BANNER;
			handler.sendMessage(m);
		}
	}

	public static void showInsertStatic()
	{
		if(Common.getAdFlag()==1)
		{
			Message m=new Message();
			m.what=SHOW_INTERSTITIAL;
			handler.sendMessage(m);
		}
	}
	
	/**
	 * No ad flag check here, and AdHandler routes this code to the interstitial.
	 */
	public static void showNativeStatic()
	{
		Message m=new Message();
		m.what=SHOW_NATIVEAD;
		handler.sendMessage(m);
	}

	public static void showNativeStaticHall()
	{
		Message m=new Message();
		m.what=SHOW_NATIVEAD_HALL;
		handler.sendMessage(m);
	}

	public static void showVideoStatic()
	{
		Message m = new Message();
		m.what=SHOW_VIDEOAD;
		handler.sendMessage(m);
	}
	public static void closeBannerStatic()
	{
		if(Common.getAdFlag()==1)
		{
			Message m=new Message();
			m.what=CLOSE_BANNER;
			handler.sendMessage(m);
		}
	}
	
	/**
	 * Both init steps cast the context to Activity, so it must be one; the handler is created
	 * last, after both ads exist.
	 */
	public void initBannerAndInterstitial(Context context)
	{
		ctx = context;
		initBannar(context);
		initInsert(context);
		// The no-argument Handler constructor binds to the Looper of the calling thread, so
		// messages are handled on whichever thread ran init.
		handler=new AdHandler();
	}
	
	public void initBannar(final Context context)
	{
		// The container wraps the banner's size and is centred at the bottom, added on top of the
		// activity's existing content view.
		FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bannerContainer = new FrameLayout(context);
        ((Activity) context).addContentView(bannerContainer, bannerLayoutParams);
		// Every callback in this listener only logs, so a failed load leaves the container empty
		// without retrying.
		banner = new UnifiedBannerView((Activity)context, Common.PLATFORM_AD_ID, Common.BANNER_ID,
				new UnifiedBannerADListener(){
			@Override
			public void onNoAD(AdError adError) {
				Log.i(TAG, "BannerNoADCode=" + adError.getErrorCode());
			}

			@Override
			public void onADReceive() {
				Log.i(TAG, "BannerAD onADReceive");
			}

			@Override
			public void onADExposure() {
				Log.i(TAG, "BannerAD onADExposure");
			}

			@Override
			public void onADClosed() {
				Log.i(TAG, "BannerAD onADClosed");
			}

			@Override
			public void onADClicked() {
				Log.i(TAG, "BannerAD onADClicked");
			}

			@Override
			public void onADLeftApplication() {
				Log.i(TAG, "BannerAD onADLeftApplication");
			}

			@Override
			public void onADOpenOverlay() {
				Log.i(TAG, "BannerAD onADOpenOverlay");
			}

			@Override
			public void onADCloseOverlay() {
				Log.i(TAG, "BannerAD onADCloseOverlay");
			}
		});
		bannerContainer.addView(banner);
	}
	
	public void initInsert(final Context context)
	{
		// This listener shows the ad from onADReceive, so each showInsert call becomes
		// load-then-display.
		interstitial = new UnifiedInterstitialAD((Activity)context, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID, new UnifiedInterstitialADListener() {
			@Override
			public void onADOpened() {
				Log.i(TAG, "InsertAd onADOpened");
			}
			@Override
			public void onADExposure() {
				Log.i(TAG, "InsertAd onADExposure");
			}
			@Override
			public void onADClicked() {
				Log.i(TAG, "InsertAd onADClicked");
			}
			@Override
			public void onADLeftApplication() {
				Log.i(TAG, "InsertAd onADLeftApplication");
			}
			@Override
			public void onADClosed() {
				Log.i(TAG, "InsertAd onADClosed");
			}
			@Override
			public void onADReceive() {
				// 插屏广告加载完成后立即展示
				interstitial.show();
				Log.i(TAG, "InsertAd onADReceive");
			}
			@Override
			public void onNoAD(AdError adError) {
				Log.i(TAG,"InsertNoADCode="+adError.getErrorCode());
			}
		});

	}
	
	public void closeBanner()
	{
		Log.d(TAG,"on close banner");
		if(bannerContainer!=null)
		{
			// INVISIBLE hides the banner but keeps its layout space, and the banner view is not
			// destroyed.
			bannerContainer.setVisibility(View.INVISIBLE);
			return;
		}
	}
	
	public void showBannar(final Context context)
	{
		Log.d(TAG,"on show banner");
		if(bannerContainer==null){
			Log.d(TAG,"on show banner bannerContainer is null");
		}else{
			bannerContainer.setVisibility(View.VISIBLE);
			// Each show request loads a fresh banner ad into the same view.
			banner.loadAD();
			Log.d(TAG,"on show banner end");
		}
	}
	
	public void showInsert(final Context context)
	{
		Log.d(TAG,"on show insert");
		// This only requests an ad; it appears when the listener's onADReceive runs, and nothing
		// appears if onNoAD fires.
		interstitial.loadAD();
		return;
	}

	// 视频广告以插屏广告代替
	public void showVideo() {
		showInsert(ctx);
	}

	/**
	 * The null checks let this run safely even if init never ran.
	 */
	public void onDestroy(){
		if (banner != null) {
			banner.destroy();
		}
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	/**
	 * Inner, not static, so it can reach ctx and the instance methods of the manager that created
	 * it.
	 */
	private class AdHandler extends Handler
	{
		@Override
		public void handleMessage(final Message msg)
		{
			switch (msg.what)
			{
				case SHOW_BANNER:
				{
					AdManager.this.showBannar(ctx);
					break;
				}
				case SHOW_INTERSTITIAL:
				{
					AdManager.this.showInsert(ctx);
					break;
				}
				case CLOSE_BANNER:
				{
					AdManager.this.closeBanner();
					break;
				}
				case SHOW_NATIVEAD:
				{
					// Both native codes reuse the interstitial path.
					showInsert(ctx);
					break;
				}
				case SHOW_NATIVEAD_HALL:
				{
					showInsert(ctx);
					break;
				}
				case SHOW_VIDEOAD:
				{
					AdManager.this.showVideo();
					break;
				}
			}
		}
	}
}
