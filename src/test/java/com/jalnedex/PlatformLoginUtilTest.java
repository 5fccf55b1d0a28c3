/*
 * Runs PlatformLoginUtil.login against a loopback HTTP server in test mode, reaching it through
 * the JVM's HTTP proxy settings, and checks the flags that login stores or that a failed login
 * leaves them alone. reset stops the server, clears the proxy properties and restores Common's
 * shared static fields.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Test;

public class PlatformLoginUtilTest
{
	private HttpServer server;

	@After
	public void reset()
	{
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Common.RUN_MODE = 1;
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	/**
	 * Points the test server's host at the given server on this machine, as the README's start does;
	 * release mode speaks HTTPS, which the stand-in does not.
	 */
	private void reachGameServerThrough(HttpServer server)
	{
		this.server = server;
		Common.RUN_MODE = 0;
		// With the proxy set, the plain HTTP request to the test host goes to the loopback server
		// whatever the host name. The port is read back because the servers bind port 0, which
		// picks a free one.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Test
	public void loginStoresTheFlagsThatTheServerHandsOut() throws Exception
	{
		// GameServer answers with ad_flag 2 and module_flag 3, and the getters return both because
		// they are positive.
		reachGameServerThrough(GameServer.start(0, 2, 3));
		PlatformLoginUtil.getInstance().login();
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());
	}

	@Test
	public void failedLoginThrowsAndLeavesTheFlagsUnset() throws Exception
	{
		// A server with no login address answers 404.
		HttpServer notFound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		notFound.start();
		reachGameServerThrough(notFound);
		try
		{
			PlatformLoginUtil.getInstance().login();
			fail("login should throw");
		}
		catch (IOException expected)
		{
		}
		// Reads the raw fields rather than the getters, because the getters map -1 to the defaults
		// and could not tell an untouched flag from a stored one.
		assertEquals(-1, Common.AD_FLAG);
		assertEquals(-1, Common.MODULE_FLAG);
	}
}
