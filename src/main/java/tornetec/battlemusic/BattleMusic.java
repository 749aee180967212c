/*
 * Entry point for FML: the pre-initialization event is passed to ProxyClient.preInit, which does
 * all of the mod's setup.
 */
package tornetec.battlemusic;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import tornetec.battlemusic.core.ProxyClient;

@Mod(modid = "battlemusic", name = "Battle Music", version = "1.6")
public class BattleMusic
{
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		ProxyClient.preInit(event);
	}
}
