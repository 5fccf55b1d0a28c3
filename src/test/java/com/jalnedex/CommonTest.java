/*
 * Checks Common's static getters: the server addresses switch between a plain HTTP test host for
 * RUN_MODE 0 and an HTTPS release host for RUN_MODE 1, and the ad and module flags fall back to
 * their defaults unless they hold a positive value. The After method restores these shared static
 * fields, which would otherwise carry over to later tests in the same JVM.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest
{
	@After
	public void reset()
	{
		Common.RUN_MODE = 1;
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	@Test
	public void addressesFollowRunMode()
	{
		Common.RUN_MODE = 0;
		assertEquals("http://test.studio.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://test.studio.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("http://test.studio.example/api/event", Common.getExceptionAddr());
		assertEquals("http://test.studio.example/api/pay_tp_cb", Common.getCallBackUrl());
		Common.RUN_MODE = 1;
		assertEquals("https://game.studio.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("https://game.studio.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("https://game.studio.example/api/event", Common.getExceptionAddr());
		assertEquals("https://game.studio.example/api/pay_tp_cb", Common.getCallBackUrl());
	}

	@Test
	public void flagsFallBackToTheirDefaultsUnlessPositive()
	{
		assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
		assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
		// At 0 both getters still give the defaults, while 2 and 3 come back as set, so only
		// values above zero count as set.
		Common.AD_FLAG = 0;
		Common.MODULE_FLAG = 0;
		assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
		assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
		Common.AD_FLAG = 2;
		Common.MODULE_FLAG = 3;
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());
	}
}
