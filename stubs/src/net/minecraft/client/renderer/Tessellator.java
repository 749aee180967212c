// Stand-in for the host game: gathers quads and draws them in GL's immediate mode.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator
{
	public static Tessellator field_78398_a = new Tessellator();
	private List<double[]> vertices = new ArrayList<double[]>();
	private float[] color;

	public void func_78382_b()
	{
		vertices.clear();
		color = null;
	}

	public void func_78369_a(float red, float green, float blue, float alpha)
	{
		color = new float[] { red, green, blue, alpha };
	}

	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		vertices.add(new double[] { x, y, z, u, v });
	}

	public int func_78381_a()
	{
		// Only the last color set reaches GL, for the whole batch, while the game keeps a color
		// for each vertex.
		if (color != null)
			GL11.glColor4f(color[0], color[1], color[2], color[3]);
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] vertex : vertices)
		{
			GL11.glTexCoord2d(vertex[3], vertex[4]);
			GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
		}
		GL11.glEnd();
		return vertices.size();
	}
}
