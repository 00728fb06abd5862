/*
 * Starts the plug-in over a config that sets only M16, then reads config.yml back from disk: the
 * preset 9 survives, and every other key gets its default written.
 */
package me.VelneTo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnableTest extends PluginTest {
	@Test
	public void enableWritesEveryDefaultAndKeepsValuesAlreadySet() throws Exception {
		writeConfig("M16: 9\n");
		start();
		assertEquals(9, config("M16"));
		assertEquals("&d[&bEpic&2Guns&d] ", config("Prefix"));
		assertEquals(16, config("G39"));
		assertEquals(14, config("G36C"));
		assertEquals(10, config("AKM47"));
		assertEquals(false, config("AutoPlayerAdd"));
		assertEquals(false, config("Motd"));
		assertEquals("&6Here's a present for your first join!", config("FirstPlayerJoin"));
		assertEquals("&6Welcome Back %player%!", config("PlayerJoin"));
	}
}
