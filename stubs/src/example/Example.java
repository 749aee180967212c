// The example: does the host's part and no more. It starts the stand-in game, fires the mod's
// pre-init on a game folder that holds the sample packs, puts the player in the overworld with a
// zombie nearby, runs ticks and frames, presses the mod's key and prints what the mod did.
package example;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;

import cpw.mods.fml.common.Loader;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import tornetec.battlemusic.BattleMusic;
import tornetec.battlemusic.Theme;
import tornetec.battlemusic.core.ProxyClient;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		File game = Files.createTempDirectory("battlemusic-game").toFile();
		new File(game, "battlemusic").mkdirs();
		for (File pack : new File("stubs/packs").listFiles())
			Files.copy(pack.toPath(), new File(game, "battlemusic/" + pack.getName()).toPath());

		Minecraft mc = new Minecraft(game, 854, 480);
		Loader.preInit(new BattleMusic(), new File(game, "config"));
		for (Theme theme : ProxyClient.config.themes)
			System.out.println("pack: " + theme.name);
		System.out.println("config file:\n" + new String(Files.readAllBytes(new File(game, "config/battlemusic.cfg").toPath()), "UTF-8"));

		mc.func_71403_a(new WorldClient());
		EntityZombie zombie = new EntityZombie(mc.field_71441_e);
		zombie.func_70107_b(6, 64, 6);
		mc.field_71441_e.func_72838_d(zombie);
		run(mc, 40);
		System.out.println("zombie 8.5 blocks away: track " + ProxyClient.mainStream.lastTheme + ", playing " + (ProxyClient.mainStream.mainMusic != null) + ", volume " + ProxyClient.mainStream.volume + " dB");

		zombie.func_70106_y();
		for (int i = 0; i < 200 && ProxyClient.mainStream.mainMusic != null; i++)
			run(mc, 1);
		System.out.println("zombie gone: playing " + (ProxyClient.mainStream.mainMusic != null));

		KeyBinding.func_74510_a(Keyboard.KEY_M, true);
		run(mc, 1);
		KeyBinding.func_74510_a(Keyboard.KEY_M, false);
		run(mc, 5);
		System.out.println("M pressed: screen " + mc.field_71462_r.getClass().getSimpleName() + " draws " + mc.field_71466_p.drawn);
		Display.destroy();
	}

	private static void run(Minecraft mc, int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			mc.func_71407_l();
			mc.func_71411_J();
		}
	}
}
