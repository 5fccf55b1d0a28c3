/*
 * Fetches the player's login info from the server address that Common picks for the current run
 * mode, and copies the ad and module flags from the JSON answer into Common's static fields, where
 * Common's getters read them. One lazily created shared instance does the work, and login blocks
 * on the network. Any failure throws before either flag is written, so both keep their old values.
 */
package com.jalnedex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Platform login: asks the game server for the player's info and stores the ad and module flags
 * that it hands out in Common. Blocking, so it runs off the UI thread.
 */
public class PlatformLoginUtil
{
	private static PlatformLoginUtil instance;

	/**
	 * Returns the one shared instance, creating it on the first call.
	 */
	public static PlatformLoginUtil getInstance()
	{
		if(instance==null)
		{
			instance = new PlatformLoginUtil();
		}
		return instance;
	}

	/**
	 * A failed request (no answer, or a status other than 200) or an answer that is not JSON
	 * throws. A flag that the answer lacks stays as it is.
	 */
	public void login() throws IOException, JSONException
	{
		// The address comes from Common by run mode (plain HTTP for mode 0, HTTPS otherwise, as
		// CommonTest checks), with the app and platform ids appended as query parameters.
		URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID + "&platform_id=" + Common.PLAFORM_ID);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try
		{
			// getResponseCode sends the request. A connection failure throws IOException here, and
			// any status but 200, such as 404, becomes one with the code in its message.
			int code = conn.getResponseCode();
			if(code!=HttpURLConnection.HTTP_OK)
			{
				throw new IOException("login failed, code=" + code);
			}
			StringBuilder body = new StringBuilder();
			// Lines are joined without their breaks, which JSON parsing does not need.
			// try-with-resources closes the stream before the finally block disconnects.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)))
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					body.append(line);
				}
			}
			JSONObject info = new JSONObject(body.toString());
			// optInt falls back to the current value, so a missing key or a non-numeric one leaves
			// that flag unchanged. For example, {"ad_flag":2} sets AD_FLAG to 2 and keeps
			// MODULE_FLAG.
			Common.AD_FLAG = info.optInt("ad_flag", Common.AD_FLAG);
			Common.MODULE_FLAG = info.optInt("module_flag", Common.MODULE_FLAG);
		}
		finally
		{
			// Runs on success and failure alike, so the connection is dropped even when the status
			// check throws.
			conn.disconnect();
		}
	}
}
