// Stand-in for the host game: the game's option names (none are used here).
package net.minecraft.client.settings;

public enum EnumOptions
{
}
