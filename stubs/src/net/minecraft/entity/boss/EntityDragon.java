// Stand-in for the host game: a boss.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase
{
	public EntityDragon(World world)
	{
		super(world);
	}
}
