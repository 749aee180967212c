package tornetec.battlemusic;

import net.minecraft.util.ResourceLocation;

/**
 * A theme pack: its zip and the lines of its theme.okumeta (name, author, website, description).
 */
public class Theme
{
	public String baseDir;
	public String[] attributes;
	public String name;
	public ResourceLocation image;

	public Theme(String baseDir, String[] attributes)
	{
		this.baseDir = baseDir;
		this.attributes = attributes;
		this.name = attributes[0];
	}
}
