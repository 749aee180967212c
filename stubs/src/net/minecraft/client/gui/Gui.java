// Stand-in for the host game: plain GL drawing of rectangles, gradients, text and texture regions.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui
{
	public static void func_73734_a(int x1, int y1, int x2, int y2, int color)
	{
		drawQuad(x1, y1, x2, y2, color, color);
	}

	protected void func_73733_a(int x1, int y1, int x2, int y2, int topColor, int bottomColor)
	{
		drawQuad(x1, y1, x2, y2, topColor, bottomColor);
	}

	/**
	 * Leaves blending on and smooth shading set afterwards, while the game turns blending off
	 * again and goes back to flat shading after a gradient.
	 */
	private static void drawQuad(int x1, int y1, int x2, int y2, int topColor, int bottomColor)
	{
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		color(topColor);
		GL11.glVertex2i(x2, y1);
		GL11.glVertex2i(x1, y1);
		color(bottomColor);
		GL11.glVertex2i(x1, y2);
		GL11.glVertex2i(x2, y2);
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	private static void color(int argb)
	{
		GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
	}

	/**
	 * Records the text unshadowed, while the game's drawString draws it with a shadow.
	 */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78276_b(text, x, y, color);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
	}

	/** Draws a region of the bound 256x256 texture. */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		float scale = 1F / 256F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, 0, u * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y + height, 0, (u + width) * scale, (v + height) * scale);
		tessellator.func_78374_a(x + width, y, 0, (u + width) * scale, v * scale);
		tessellator.func_78374_a(x, y, 0, u * scale, v * scale);
		tessellator.func_78381_a();
	}
}
