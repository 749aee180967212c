// Stand-in for the host game: binds assets/<domain>/<path> from the classpath, loaded once.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager
{
	private Map<String, Integer> textures = new HashMap<String, Integer>();

	public void func_110577_a(ResourceLocation location)
	{
		Integer id = textures.get(location.toString());
		if (id == null)
		{
			String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
			InputStream in = TextureManager.class.getResourceAsStream(path);
			// A missing texture throws here, while the game logs it and binds its checkerboard
			// missing texture instead.
			if (in == null)
				throw new IllegalStateException("Missing texture " + path);
			try
			{
				id = TextureUtil.func_110987_a(GL11.glGenTextures(), ImageIO.read(in));
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Unreadable texture " + path, e);
			}
			textures.put(location.toString(), id);
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}
}
