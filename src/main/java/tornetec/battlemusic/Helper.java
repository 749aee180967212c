package tornetec.battlemusic;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureUtil;

import tornetec.battlemusic.core.ProxyClient;

import org.lwjgl.opengl.GL11;

public class Helper
{
	private static Map<String, Integer> textures = new HashMap<String, Integer>();

	/**
	 * An entry of a pack zip, read from its start; null when the zip or the entry is missing.
	 */
	public static InputStream getZipStream(String zip, String entry)
	{
		try
		{
			ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
			{
				if (e.getName().equals(entry))
					return in;
			}
			in.close();
		}
		catch (IOException e)
		{
		}
		return null;
	}

	public static String getCurrentTheme()
	{
		return ProxyClient.mainStream.currentPack;
	}

	/**
	 * The GL texture of a PNG in the pack, uploaded on the first call and kept; 0 when the pack
	 * has no such file.
	 */
	public static int loadTexture(Theme theme, String file) throws IOException
	{
		String key = theme.baseDir + "/" + file;
		if (!textures.containsKey(key))
		{
			InputStream in = getZipStream(theme.baseDir, file);
			int id = 0;
			if (in != null)
			{
				id = TextureUtil.func_110987_a(GL11.glGenTextures(), ImageIO.read(in));
				in.close();
			}
			textures.put(key, id);
		}
		return textures.get(key);
	}
}
