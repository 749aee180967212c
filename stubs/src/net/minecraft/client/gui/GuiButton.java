// Stand-in for the host game: a button drawn as a plain box with its label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_73741_f;
	public String field_73744_e;
	public int field_73746_c;
	public int field_73743_d;
	public int field_73747_a;
	public int field_73745_b;
	public boolean field_73742_g = true;
	public boolean field_73748_h = true;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_73741_f = id;
		field_73746_c = x;
		field_73743_d = y;
		field_73747_a = width;
		field_73745_b = height;
		field_73744_e = text;
	}

	/** 0 disabled, 1 normal, 2 under the mouse. */
	protected int func_73738_a(boolean hovered)
	{
		return !field_73742_g ? 0 : hovered ? 2 : 1;
	}

	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (!field_73748_h)
			return;
		boolean hovered = mouseX >= field_73746_c && mouseY >= field_73743_d && mouseX < field_73746_c + field_73747_a && mouseY < field_73743_d + field_73745_b;
		int[] colors = { 0xff303030, 0xff707070, 0xff8080c0 };
		func_73734_a(field_73746_c, field_73743_d, field_73746_c + field_73747_a, field_73743_d + field_73745_b, colors[func_73738_a(hovered)]);
		func_73739_b(mc, mouseX, mouseY);
		// The label stays 0xe0e0e0 whether disabled or hovered, while the game dims it when
		// disabled and tints it yellow when hovered.
		func_73732_a(mc.field_71466_p, field_73744_e, field_73746_c + field_73747_a / 2, field_73743_d + (field_73745_b - 8) / 2, 0xe0e0e0);
	}

	protected void func_73739_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY)
	{
		return field_73742_g && field_73748_h && mouseX >= field_73746_c && mouseY >= field_73743_d && mouseX < field_73746_c + field_73747_a && mouseY < field_73743_d + field_73745_b;
	}

	public void func_73740_a(int mouseX, int mouseY)
	{
	}
}
