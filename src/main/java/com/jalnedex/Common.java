/*
 * Static configuration for the ad SDK IDs, platform and store IDs, and server endpoints. Each
 * endpoint getter indexes a two-element array with RUN_MODE, so only 0 and 1 are valid; any other
 * value throws ArrayIndexOutOfBoundsException. Ad and module flags start at -1 and resolve to
 * their defaults until set to a positive value. It also holds the text of the last saved
 * exception.
 */
package com.jalnedex;

public class Common
{
	private static final String LOGIN_ADDRESS_TEST = "http://test.studio.example/api/get_tp_user_info";
	private static final String LOGIN_ADDRESS_RELEASE = "https://game.studio.example/api/get_tp_user_info";
	private static final String NOTICE_ADDRESS_TEST = "http://test.studio.example/api/get_notice";
	private static final String NOTICE_ADDRESS_RELEASE = "https://game.studio.example/api/get_notice";
	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.studio.example/api/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "https://game.studio.example/api/event";
	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.studio.example/api/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "https://game.studio.example/api/pay_tp_cb";

	public static final String PLATFORM_AD_ID = "YOUR_AD_APP_ID";			//api应用id
	public static int APP_ID = 109;						//应用id
	public static final String SPLASH_AD_DESC="休闲游戏首选";				//SDK开屏广告可以自定义文字描述
	public static int PLAFORM_ID = 10;					//平台id
	public static int STORE_TYPE = 2; 					//商店 SDK商店id
	public static int EXIT_TYPE = 1; 					//SDK特殊退出id
	public static int DEFAULT_AD_FLAG = 1;				//默认是否显示广告
	public static int DEFAULT_MODULE_FLAG = 1;			//默认模式标志
	/**
	 * Read through getAdFlag, which treats any value of zero or below as unset.
	 */
	public static int AD_FLAG = -1;						//广告标志
	public static int MODULE_FLAG = -1;					//模式标志
	public static String textException = "";			//保存异常
	public static String BANNER_ID = "YOUR_BANNER_POS_ID";		//SDK的banner id
	public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";//SDK的插入广告id
	public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";  //SDK的闪屏广告id
	/**
	 * All four address arrays must keep the same order so one RUN_MODE selects matching test or
	 * release endpoints.
	 */
	private static final String [] LOGIN_ADDR =
	{ 
		LOGIN_ADDRESS_TEST,
		LOGIN_ADDRESS_RELEASE
	};
	
	private static final String [] NOTICE_ADDR =
	{ 
		NOTICE_ADDRESS_TEST,
		NOTICE_ADDRESS_RELEASE
	};
	
	private static final String [] EXCEPTION_ADDR =
	{ 
		EXCEPTION_HANDLE_ADDRESS_TEST,
		EXCEPTION_HANDLE_ADDRESS_RELEASE
	};
	
	private static final String [] CALLBACK_ADDR =
	{ 
		PAY_CALLBACK_ADDRESS_TEST,
		PAY_CALLBACK_ADDRESS_RELEASE
	};
	
	//0==test,1==release，
	public static int RUN_MODE = 1;
	
	//打印模式
	public static int DEBUG_MODE =0;
	
	/**
	 * Every address getter reads the mode through here.
	 */
	public static int getCodeMode()
	{
		return RUN_MODE;
	};
	
	public static int getDebugMode()
	{
		return DEBUG_MODE;
	};
	
	public static String getLoginAddr()
	{
		return LOGIN_ADDR[getCodeMode()];
	}
	
	public static String getNoticeAddr()
	{
		return NOTICE_ADDR[getCodeMode()];
	}
	
	public static String getExceptionAddr()
	{
		return EXCEPTION_ADDR[getCodeMode()];
	}
	
	//保存Java的异常
	public static void setTextException(String text){
		// Each call overwrites the previous text, so only the latest exception is kept.
		textException = text;
	}
	
	public static String getTextException(){
		return textException;
	}
	
	//返回对应模式的支付回调地址 
	public static String getCallBackUrl(){
		return CALLBACK_ADDR[getCodeMode()];
	}
	
	//是否显示广告
	public static int getAdFlag(){
		// Example: AD_FLAG -1 returns DEFAULT_AD_FLAG 1; AD_FLAG 0 also falls back to 1; AD_FLAG 2
		// returns 2, which AdManager's checks for 1 treat as ads off.
		return AD_FLAG>0?AD_FLAG:DEFAULT_AD_FLAG;
	};
	
	public static int getModuleFlag(){
		// Same fallback rule as getAdFlag, applied to the module flag.
		return MODULE_FLAG>0?MODULE_FLAG:DEFAULT_MODULE_FLAG;
	}
}
