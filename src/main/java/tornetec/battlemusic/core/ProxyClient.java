/*
 * Holds the mod's shared client state in statics: the ConfigManager, the one BattleStream and the
 * plugin list. Helper, PluginBase and the tests read these fields directly. They stay null or
 * empty until preInit has run, so preInit must come before any of those readers.
 */
package tornetec.battlemusic.core;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import tornetec.battlemusic.ConfigManager;
import tornetec.battlemusic.plugin.FightOverlay;
import tornetec.battlemusic.plugin.IPlugin;

public class ProxyClient
{
	public static ConfigManager config;
	public static BattleStream mainStream;
	public static List<IPlugin> plugins = new ArrayList<IPlugin>();

	/**
	 * Reads the config and the packs, starts the stream's thread on the configured pack, then
	 * the plugins, the ticker and the key.
	 */
	public static void preInit(FMLPreInitializationEvent event)
	{
		config = new ConfigManager(event.getSuggestedConfigurationFile());
		config.loadConfig();
		config.loadThemes();

		mainStream = new BattleStream("", "");
		// If the saved index is not below the list's size, this step leaves the stream's pack
		// unset.
		if (ConfigManager.currentPack < config.themes.size())
			mainStream.currentPack = config.themes.get(ConfigManager.currentPack).baseDir;
		Thread thread = new Thread(mainStream, "BattleMusic stream");
		// As a daemon, the stream thread does not keep the JVM running once the game exits.
		thread.setDaemon(true);
		thread.start();

		plugins = new ArrayList<IPlugin>();
		plugins.add(new FightOverlay());
		for (IPlugin plugin : plugins)
		{
			plugin.onModInit(event);
			// Runs after the config has loaded, because PluginBase.loadConfig reads
			// ProxyClient.config.
			plugin.loadConfig();
		}

		TickRegistry.registerTickHandler(new TickerClient(), Side.CLIENT);
		KeyBindingRegistry.registerKeyBinding(new KeyHandlerClient());
	}
}
