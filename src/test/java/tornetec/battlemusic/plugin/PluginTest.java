/*
 * Checks a plugin's enabled state through the manager screen and across a restart, the fade of
 * FightOverlay's banner, and that a plugin with breaksCoreLoop set keeps music from starting.
 */
package tornetec.battlemusic.plugin;

import static org.junit.Assert.*;

import net.minecraft.client.gui.Input;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.monster.EntityZombie;

import org.junit.Test;

import tornetec.battlemusic.GuiBattleMusicNew;
import tornetec.battlemusic.TestGame;
import tornetec.battlemusic.core.ProxyClient;

public class PluginTest
{
	@Test
	public void managerTogglesAPluginAndTheStateOutlivesARestart() throws Exception
	{
		TestGame.start();
		GuiBattleMusicNew settings = TestGame.openSettings();
		Input.click(settings, 300, 185);
		GuiPluginManager manager = (GuiPluginManager) TestGame.mc.field_71462_r;
		TestGame.frames(1);
		GuiButton toggle = (GuiButton) Input.buttons(manager).get(0);
		assertEquals("Disabled", toggle.field_73744_e);
		Input.click(manager, 300, 40);
		TestGame.frames(1);
		assertEquals("Enabled", toggle.field_73744_e);
		Input.key(manager, 1);
		assertSame(settings, TestGame.mc.field_71462_r);

		// The restart reads the config file in the same game folder again, so the state the toggle
		// saved comes back.
		TestGame.restart();
		assertTrue(ProxyClient.plugins.get(0).isEnabled());
	}

	@Test
	public void fightOverlayFadesInOnRenderTicksOnlyWhenEnabled() throws Exception
	{
		for (boolean enabled : new boolean[] { false, true })
		{
			TestGame.start();
			FightOverlay overlay = (FightOverlay) ProxyClient.plugins.get(0);
			overlay.setState(enabled);
			TestGame.spawn(new EntityZombie(TestGame.mc.field_71441_e), 6, 6);
			TestGame.ticks(1);
			// The banner fades during render frames, so ten frames follow the tick. Above 0.05
			// alpha counts as shown only when the plugin is enabled.
			TestGame.frames(10);
			assertEquals(enabled, overlay.bannerAlpha > 0.05F);
		}
	}

	@Test
	public void aPluginThatBreaksTheCoreLoopKeepsTheMusicOff() throws Exception
	{
		TestGame.start();
		// Added after preInit, so its onModInit and loadConfig never run and only its
		// breaksCoreLoop flag matters.
		ProxyClient.plugins.add(new PluginBase()
		{
			{
				breaksCoreLoop = true;
			}

			public String pluginName() { return "Breaker"; }
		});
		TestGame.spawn(new EntityZombie(TestGame.mc.field_71441_e), 6, 6);
		TestGame.ticks(1);
		assertNull(ProxyClient.mainStream.mainMusic);
	}
}
