package tornetec.battlemusic;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickRegistry;

import org.lwjgl.input.Keyboard;

import tornetec.battlemusic.core.ProxyClient;

/**
 * Starts the mod in the stand-in host, as the example does, on a new game folder with the sample packs.
 */
public class TestGame
{
	public static Minecraft mc;
	public static File dir;

	public static Minecraft start() throws Exception
	{
		dir = Files.createTempDirectory("battlemusic").toFile();
		new File(dir, "battlemusic").mkdirs();
		for (File pack : new File("stubs/packs").listFiles())
			Files.copy(pack.toPath(), new File(dir, "battlemusic/" + pack.getName()).toPath());
		return restart();
	}

	/** Starts the mod again on the same game folder. */
	public static Minecraft restart() throws Exception
	{
		if (mc == null)
			mc = new Minecraft(dir, 854, 480);
		if (ProxyClient.mainStream != null)
			ProxyClient.mainStream.stop(false);
		mc.field_71412_D = dir;
		mc.func_71373_a(null);
		TickRegistry.handlers.clear();
		Loader.preInit(new BattleMusic(), new File(dir, "config"));
		mc.func_71403_a(new WorldClient());
		return mc;
	}

	public static <T extends Entity> T spawn(T entity, double x, double z)
	{
		entity.func_70107_b(x, 64, z);
		mc.field_71441_e.func_72838_d(entity);
		return entity;
	}

	public static void ticks(int count)
	{
		for (int i = 0; i < count; i++)
			mc.func_71407_l();
	}

	public static void frames(int count)
	{
		for (int i = 0; i < count; i++)
			mc.func_71411_J();
	}

	/** Presses the mod's key and draws the screen it opens. */
	public static GuiBattleMusicNew openSettings()
	{
		KeyBinding.func_74510_a(Keyboard.KEY_M, true);
		ticks(1);
		KeyBinding.func_74510_a(Keyboard.KEY_M, false);
		frames(1);
		return (GuiBattleMusicNew) mc.field_71462_r;
	}

	/** A pack zip with no metadata and no tracks. */
	public static void barePack(String name) throws Exception
	{
		java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new File(dir, "battlemusic/" + name)));
		zip.putNextEntry(new java.util.zip.ZipEntry("readme.txt"));
		zip.close();
	}
}
