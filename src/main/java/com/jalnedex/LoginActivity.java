/*
 * Splash activity that shows a placeholder image and description, requests a splash ad into its
 * container, and starts the platform login on a background thread. Navigation to MainActivity is
 * driven by the ad listener callbacks: it happens when the ad is dismissed or fails to load, and
 * the splash then finishes. A static reference lets other code close the splash through
 * finishActivity. Back and Home key presses are consumed while it is showing.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements SplashADListener
{

	private static String TAG = "LoginActivity";

	private SplashAD splashAD;
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView text;
	/**
	 * Set at the end of onCreate and cleared by finishActivity.
	 */
	private static Activity login = null;

	public static void finishActivity()
	{
		if (login != null)
		{
			login.finish();
			login = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		container = this.findViewById(R.id.splash_container);
		splashHolder = findViewById(R.id.splashBg);
		text = findViewById(R.id.text_desc);
		text.setText(Common.SPLASH_AD_DESC);

		// This activity is its own listener, so the callbacks below decide when to leave the
		// splash.
		fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		// 开启登录线程
		Thread loginThread = new Thread()
		{
			public void run()
			{
				try
				{
					// Login runs off the main thread; any exception is only logged, and the splash
					// continues whatever the outcome.
					PlatformLoginUtil.getInstance().login();

				}
				catch (Exception e)
				{
					Log.e(TAG, e.toString());
				}
			}
		};

		loginThread.start();
		// Assigned after the login thread starts, so it is not set yet while the early steps of
		// onCreate run.
		login = this;
	}

	/**
	 * 拉取开屏广告
	 *
	 * @param activity      展示广告的activity
	 * @param adContainer   展示广告的大容器
	 * @param appId         应用ID
	 * @param posId         广告位ID
	 * @param adListener    广告状态监听器
	 */
	private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, SplashADListener adListener) {
		// Kept in a field so the ad object stays referenced for the activity's lifetime.
		splashAD = new SplashAD(activity, adContainer, appId, posId, adListener);
	}

	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(newBase);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true marks these keys as handled, so the default Back action does not close
		// the splash.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
		{
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 广点通SDKonADDismissed
	 */
	@Override
	public void onADDismissed()
	{
		Log.i(TAG, "SplashADDismissed");
		next();
	}

	/**
	 * 业务代码
	 */
	private void next()
	{
		// Finishing after the start keeps the splash off the back stack; onNoAD takes the same two
		// steps.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * 广点通SDKonNoAD
	 */
	@Override
	public void onNoAD(AdError error)
	{
		Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * 广点通SDKonADPresent
	 */
	@Override
	public void onADPresent()
	{
		Log.i(TAG, "SplashADPresent");
		splashHolder.setVisibility(View.INVISIBLE);
		// 广告展示后一定要把预设的开屏图片隐藏起来
	}

	/**
	 * 广点通SDKonADClicked
	 */
	@Override
	public void onADClicked()
	{
		Log.i(TAG, "SplashADClicked");
	}

	/**
	 * 广点通SDKonADTick
	 *
	 * @param millisUntilFinished 剩余毫秒
	 */
	@Override
	public void onADTick(long millisUntilFinished)
	{
		Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
	}

	/**
	 * 广点通SDKonADExposure
	 */
	@Override
	public void onADExposure()
	{
		Log.i(TAG, "SplashADExposure");
	}
}
