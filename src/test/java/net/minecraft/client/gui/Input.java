package net.minecraft.client.gui;

import java.util.List;

/**
 * Hands a screen the mouse and key events the host would.
 */
public class Input
{
	public static void click(GuiScreen screen, int x, int y)
	{
		screen.func_73864_a(x, y, 0);
		screen.func_73879_b(x, y, 0);
	}

	public static void drag(GuiScreen screen, int x, int y)
	{
		screen.func_85041_a(x, y, 0, 0);
	}

	public static void key(GuiScreen screen, int keyCode)
	{
		screen.func_73869_a(' ', keyCode);
	}

	public static List buttons(GuiScreen screen)
	{
		return screen.field_73887_h;
	}
}
