/*
 * Declares the contract a plugin implements: a pre-initialization hook receiving the FML event, a
 * per-client-tick callback, a name, indexed variable access, configuration loading and updating,
 * and a core-loop break flag.
 */
package tornetec.battlemusic;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import unnamed.abv;
import unnamed.ats;

public abstract interface IPlugin
{
    public abstract void onModInit(FMLPreInitializationEvent event);

    public abstract void onClientTick(ats game, abv player);

    public abstract String pluginName();

    public abstract Object[] variables();

    public abstract Object getVar(int index);

    public abstract void loadConfig();

    public abstract void updateConfig();

    public abstract boolean breakCoreLoop();
}
