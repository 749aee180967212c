/*
 * Drives GuiBattleMusicNew with Input events and checks what a save or escape leaves in
 * ConfigManager, in the config file and in the stream. Key codes follow LWJGL: 208 is the down
 * arrow and 1 is Escape.
 */
package tornetec.battlemusic;

import static org.junit.Assert.*;

import net.minecraft.client.gui.Input;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.entity.monster.EntityZombie;

import org.junit.Test;

import tornetec.battlemusic.core.ProxyClient;

public class SettingsScreenTest
{
	/**
	 * Reads the whole config text. The checks match the Forge format of type-prefixed lines such
	 * as "I:currentPack=1".
	 */
	private static String configFile() throws Exception
	{
		return new String(Files.readAllBytes(new File(TestGame.dir, "config/battlemusic.cfg").toPath()), "UTF-8");
	}

	@Test
	public void savingTheSecondPackSwitchesTheMusicAndTheConfig() throws Exception
	{
		TestGame.start();
		TestGame.spawn(new EntityZombie(TestGame.mc.field_71441_e), 6, 6);
		TestGame.ticks(1);
		GuiBattleMusicNew screen = TestGame.openSettings();
		Input.key(screen, 208);
		TestGame.frames(1);
		Input.click(screen, 300, 210);
		assertNull(TestGame.mc.field_71462_r);
		assertEquals(1, ConfigManager.currentPack);
		assertTrue(configFile().contains("I:currentPack=1"));
		assertTrue(ProxyClient.mainStream.currentPack.endsWith("Sharp Tones.zip"));
		// The zombie spawned first keeps battle music going, so after the switch a track must
		// still be playing.
		assertNotNull(ProxyClient.mainStream.mainMusic);
	}

	@Test
	public void escapeSavesTheSliderVolumeButKeepsThePack() throws Exception
	{
		TestGame.start();
		GuiBattleMusicNew screen = TestGame.openSettings();
		Input.click(screen, 302, 160);
		Input.key(screen, 208);
		// The slider click should set master to 40. Escape must save that value but drop the
		// selection moved by the arrow, leaving currentPack at 0.
		Input.key(screen, 1);
		assertNull(TestGame.mc.field_71462_r);
		assertEquals(40F, ProxyClient.config.maxVolume, 0F);
		assertTrue(configFile().contains("D:master=40.0") && configFile().contains("I:currentPack=0"));
	}

	@Test
	public void shortMetadataShowsTheNoticeAndGetMoreWritesToChatWithNoBrowser() throws Exception
	{
		TestGame.start();
		TestGame.barePack("Bare.zip");
		GuiBattleMusicNew screen = TestGame.openSettings();
		// The bare pack has no theme.okumeta, so loadThemes falls back to the file name as its
		// only attribute. One line is too few for the screen, which shows the notice.
		assertEquals("Bare.zip", ProxyClient.config.themes.get(0).name);
		assertTrue(TestGame.mc.field_71466_p.drawn.contains("does not contain enough information."));
		Input.click(screen, 50, 140);
		assertEquals(-1, screen.selectionOffset);

		// Three downs from index 0 pass Bare, Calm Tones and Sharp Tones and reach index 3, the
		// get-more entry appended last, whose button reads Launch Theme Browser.
		for (int i = 0; i < 3; i++)
			Input.key(screen, 208);
		TestGame.frames(1);
		assertEquals("Launch Theme Browser", screen.saveBtn.field_73744_e);
		Input.click(screen, 300, 210);
		assertNull(TestGame.mc.field_71462_r);
		// With no browser, the get-more action must write two lines to chat instead.
		assertEquals(2, TestGame.mc.field_71439_g.chat.size());
	}

	@Test
	public void listMovesByKeysClicksAndDragsOnceItHasSlidIntoPlace() throws Exception
	{
		TestGame.start();
		for (int i = 1; i <= 6; i++)
			TestGame.barePack("p" + i + ".zip");
		GuiBattleMusicNew screen = TestGame.openSettings();
		Input.key(screen, 208);
		Input.key(screen, 208);
		assertEquals(0, screen.selectionOffset);
		Input.key(screen, 208);
		assertEquals(2, GuiBattleMusicNew.currentSelection);
		// The offset follows the selection only once the list has slid into place, so frames run
		// here before the next key moves the offset to 1.
		TestGame.frames(38);
		Input.key(screen, 208);
		assertEquals(3, GuiBattleMusicNew.currentSelection);
		assertEquals(1, screen.selectionOffset);

		Input.click(screen, 50, 55);
		assertEquals(2, GuiBattleMusicNew.currentSelection);
		assertEquals(0, screen.selectionOffset);
		Input.click(screen, 200, 104);
		Input.drag(screen, 50, 96);
		assertEquals(3, GuiBattleMusicNew.currentSelection);
		assertEquals(1, screen.selectionOffset);
		Input.click(screen, 50, 180);
		Input.click(screen, 50, 180);
		assertEquals(7, GuiBattleMusicNew.currentSelection);
		assertEquals(4, screen.selectionOffset);
	}
}
