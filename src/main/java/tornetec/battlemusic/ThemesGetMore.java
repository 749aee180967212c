/*
 * Marks the list entry that opens the theme download page instead of selecting a pack.
 */
package tornetec.battlemusic;

import net.minecraft.util.ResourceLocation;

public class ThemesGetMore extends Theme{

	public ThemesGetMore() {
		super("", new String[]{"Get More Packs..."});
		image = new ResourceLocation("battlemusic:getmore.png");
	}

}
