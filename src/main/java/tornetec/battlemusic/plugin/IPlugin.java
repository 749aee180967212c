/*
 * Contract for battle music plugins: TickerClient calls onClientTick on each player tick and stops
 * the loop when breakCoreLoop returns true, and calls onRenderTick only when isEnabled returns
 * true.
 */
package tornetec.battlemusic.plugin;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public interface IPlugin
{
	public void onModInit(FMLPreInitializationEvent event);
	public void onClientTick(Minecraft mc, World world);
	public void onRenderTick(Minecraft mc, World world, float renderTick);
	
	public String pluginName();
	public void loadConfig();
	public void updateConfig();
	
	boolean breakCoreLoop();
	boolean isEnabled();
}
