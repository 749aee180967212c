/*
 * Gives every IPlugin hook an empty default, so a subclass only has to supply pluginName. The two
 * public flags back isEnabled and breakCoreLoop.
 */
package tornetec.battlemusic.plugin;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import tornetec.battlemusic.core.ProxyClient;

/**
 * A plugin that can be switched on and off; its state is kept in the config under "plugins".
 */
public abstract class PluginBase implements IPlugin
{
	public boolean enabled = true;
	public boolean breaksCoreLoop = false;

	public void setState(boolean state)
	{
		enabled = state;
		// Saves the file straight away, so the new state survives a restart.
		updateConfig();
	}

	@Override
	public boolean isEnabled() { return enabled; }

	@Override
	public boolean breakCoreLoop() { return breaksCoreLoop; }

	@Override
	public void onModInit(FMLPreInitializationEvent event) {}

	@Override
	public void onClientTick(Minecraft mc, World world) {}

	@Override
	public void onRenderTick(Minecraft mc, World world, float renderTick) {}

	@Override
	public void loadConfig()
	{
		// The current field is the default, so a plugin with no entry gets one holding its present
		// state.
		enabled = ProxyClient.config.config.get("plugins", pluginName(), enabled).getBoolean(enabled);
	}

	@Override
	public void updateConfig()
	{
		// get creates the entry if it is absent, so set always has a property to write before the
		// whole file is saved.
		ProxyClient.config.config.get("plugins", pluginName(), enabled).set(enabled);
		ProxyClient.config.config.save();
	}
}
