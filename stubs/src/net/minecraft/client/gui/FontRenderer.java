// Stand-in for the host game: measures text at 6 pixels a character (formatting codes aside)
// and keeps the strings drawn this frame instead of drawing glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public List<String> drawn = new ArrayList<String>();

	public int func_78256_a(String text)
	{
		return text.replaceAll("\u00a7.", "").length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color)
	{
		drawn.add(text);
		return x + func_78256_a(text);
	}
}
