// Stand-in for FML (host).
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}
