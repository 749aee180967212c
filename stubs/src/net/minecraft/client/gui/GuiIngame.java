// Stand-in for the host game: the in-game overlay.
package net.minecraft.client.gui;

public class GuiIngame extends Gui
{
}
