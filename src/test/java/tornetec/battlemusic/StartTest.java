/*
 * Checks what ProxyClient.preInit leaves on a new game folder with the two sample packs. Also
 * checks that a saved pack and volume come back at the next start, and how
 * ConfigManager.containsMob matches names.
 */
package tornetec.battlemusic;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.common.TickRegistry;

import org.junit.Test;

import tornetec.battlemusic.core.KeyHandlerClient;
import tornetec.battlemusic.core.ProxyClient;
import tornetec.battlemusic.core.TickerClient;
import tornetec.battlemusic.plugin.FightOverlay;

public class StartTest
{
	@Test
	public void preInitReadsPacksAndConfigAndRegistersTickerKeyAndPlugins() throws Exception
	{
		TestGame.start();
		// Two sample zips plus the get-more entry, which loadThemes always appends last, make 3.
		assertEquals(3, ProxyClient.config.themes.size());
		assertEquals("Calm Tones", ProxyClient.config.themes.get(0).name);
		assertEquals("Sharp Tones", ProxyClient.config.themes.get(1).name);
		assertTrue(ProxyClient.config.themes.get(2) instanceof ThemesGetMore);
		assertTrue(ProxyClient.mainStream.currentPack.endsWith("Calm Tones.zip"));
		assertTrue(TickRegistry.handlers.get(0) instanceof TickerClient);
		// The handlers appear in registration order: the ticker first, then the key handler, which
		// is registered as a client tick handler.
		assertTrue(TickRegistry.handlers.get(1) instanceof KeyHandlerClient);
		assertTrue(ProxyClient.plugins.get(0) instanceof FightOverlay);
		String file = new String(Files.readAllBytes(new File(TestGame.dir, "config/battlemusic.cfg").toPath()), "UTF-8");
		// The file text is the failure message, so a failing run shows what loadConfig saved.
		assertTrue(file, file.contains("I:currentPack=0") && file.contains("D:master=80.0") && file.contains("Zombie"));

		assertNotNull(TestGame.openSettings());
	}

	@Test
	public void savedPackAndVolumeAreReadBackAtTheNextStart() throws Exception
	{
		TestGame.start();
		assertEquals(0F, ProxyClient.config.getMaxVolume(), 0F);
		ProxyClient.config.config.get("main", "currentPack", 0).set(1);
		ProxyClient.config.config.get("auto", "master", 80D).set(60F);
		ProxyClient.config.config.save();
		TestGame.restart();
		assertEquals(1, ConfigManager.currentPack);
		assertTrue(ProxyClient.mainStream.currentPack.endsWith("Sharp Tones.zip"));
		// Saved as 60, the slider gives a ceiling of 60 − 80 = -20 dB; the default of 80 gave 0
		// above.
		assertEquals(-20F, ProxyClient.config.getMaxVolume(), 0F);
	}

	@Test
	public void onlyListedMobNamesCount() throws Exception
	{
		TestGame.start();
		assertTrue(ConfigManager.containsMob("Zombie"));
		assertFalse(ConfigManager.containsMob("Pig"));
		// null fails the null check before the list is searched.
		assertFalse(ConfigManager.containsMob(null));
	}
}
