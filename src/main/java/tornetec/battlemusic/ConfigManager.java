package tornetec.battlemusic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.Configuration;

/**
 * The mod's settings, kept in the Forge config file, and the theme packs found in the folder
 * "battlemusic" of the game directory.
 */
public class ConfigManager
{
	/** Index in themes of the pack that plays. */
	public static int currentPack = 0;
	/** Names of the mobs that start battle music, as EntityList gives them. */
	public static String[] hostileMobs = {};
	public Configuration config;
	/** Music ceiling from the volume slider, 0 to 80. */
	public float maxVolume = 80F;
	public List<Theme> themes = new ArrayList<Theme>();
	public boolean ignoreDragonDistance = false;
	public boolean showFightOverlay = true;

	public ConfigManager(File configFile)
	{
		config = new Configuration(configFile);
	}

	/**
	 * Reads the file again, writing the defaults of missing entries.
	 */
	public void loadConfig()
	{
		config.load();
		currentPack = config.get("main", "currentPack", 0).getInt(0);
		maxVolume = (float) config.get("auto", "master", 80.0D).getDouble(80D);
		ignoreDragonDistance = config.get("main", "ignoreDragonDistance", false).getBoolean(false);
		showFightOverlay = config.get("main", "showFightOverlay", true).getBoolean(true);
		hostileMobs = config.get("mobs", "hostile", new String[] { "Blaze", "CaveSpider", "Creeper", "EnderDragon", "Enderman", "Ghast", "Giant", "LavaSlime", "PigZombie", "Silverfish", "Skeleton", "Slime", "Spider", "Witch", "WitherBoss", "Zombie" }).getStringList();
		config.save();
	}

	/**
	 * The ceiling in dB: slider 0..80 gives -80..0.
	 */
	public float getMaxVolume()
	{
		return maxVolume - 80F;
	}

	/**
	 * Lists the pack zips by name; each reads its theme.okumeta lines, or has its file name alone.
	 * The get-more entry comes last.
	 */
	public void loadThemes()
	{
		themes = new ArrayList<Theme>();
		File dir = new File(Minecraft.func_71410_x().field_71412_D, "battlemusic");
		dir.mkdirs();
		File[] packs = dir.listFiles(new FileFilter()
		{
			public boolean accept(File file)
			{
				return file.isFile() && file.getName().toLowerCase().endsWith(".zip");
			}
		});
		Arrays.sort(packs);
		for (File pack : packs)
		{
			List<String> attributes = new ArrayList<String>();
			InputStream meta = Helper.getZipStream(pack.getPath(), "theme.okumeta");
			if (meta != null)
			{
				try
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(meta, "UTF-8"));
					for (String line = reader.readLine(); line != null; line = reader.readLine())
						attributes.add(line);
					reader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (attributes.isEmpty())
				attributes.add(pack.getName());
			themes.add(new Theme(pack.getPath(), attributes.toArray(new String[0])));
		}
		themes.add(new ThemesGetMore());
	}

	public static boolean containsMob(String name)
	{
		return name != null && Arrays.asList(hostileMobs).contains(name);
	}
}
