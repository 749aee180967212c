// Stand-in for the host game: a screen with buttons; the host hands it clicks, releases, drags and keys.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_73882_e;
	public int field_73880_f;
	public int field_73881_g;
	protected List field_73887_h = new ArrayList();
	protected FontRenderer field_73886_k;
	private GuiButton selectedButton;

	public void func_73872_a(Minecraft mc, int width, int height)
	{
		field_73882_e = mc;
		field_73886_k = mc.field_71466_p;
		field_73880_f = width;
		field_73881_g = height;
		field_73887_h.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (int i = 0; i < field_73887_h.size(); i++)
			((GuiButton) field_73887_h.get(i)).func_73737_a(field_73882_e, mouseX, mouseY);
	}

	/** Escape (1) closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode)
	{
		if (keyCode == 1)
			field_73882_e.func_71373_a(null);
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		if (mouseButton != 0)
			return;
		for (int i = 0; i < field_73887_h.size(); i++)
		{
			GuiButton button = (GuiButton) field_73887_h.get(i);
			if (button.func_73736_c(field_73882_e, mouseX, mouseY))
			{
				selectedButton = button;
				// Unlike the game, no click sound plays before the button's action.
				func_73875_a(button);
				return;
			}
		}
	}

	/** which is -1 for a move, else the released button. */
	protected void func_73879_b(int mouseX, int mouseY, int which)
	{
		if (selectedButton != null && which == 0)
		{
			selectedButton.func_73740_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	protected void func_85041_a(int mouseX, int mouseY, int mouseButton, long timeSinceLastClick)
	{
	}

	protected void func_73875_a(GuiButton button)
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	public void func_73874_b()
	{
	}

	/**
	 * A flat gray fill here, while the game tiles its dirt texture.
	 */
	public void func_73871_c(int tint)
	{
		func_73734_a(0, 0, field_73880_f, field_73881_g, 0xff202020);
	}

	/**
	 * Always the translucent gradient, while the game draws it only with a world loaded and
	 * otherwise falls back to the dirt background.
	 */
	public void func_73873_v_()
	{
		func_73733_a(0, 0, field_73880_f, field_73881_g, 0xc0101010, 0xd0101010);
	}
}
