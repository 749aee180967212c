// Stand-in for FML (host): the tick types this mod asks for.
package cpw.mods.fml.common;

public enum TickType
{
	RENDER, CLIENT, PLAYER
}
