// Stand-in for the host game: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityZombie extends EntityLivingBase
{
	public EntityZombie(World world)
	{
		super(world);
	}
}
