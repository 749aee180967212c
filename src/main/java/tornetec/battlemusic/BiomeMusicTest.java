/*
 * Holds a biome theme name that starts as null and a per-tick player hook that always returns
 * false, whatever world and player it is given.
 */
package tornetec.battlemusic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BiomeMusicTest {
	public String message_to_decompiling_gentlemen = "I've not fully implemented this so i've not included it, nothing to see here, honest :D";

	public String currentBiomeTheme = null;

	public boolean playerTick(World world, EntityPlayer entityPlayer) {
		return false;
	}

}
