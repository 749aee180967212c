// Stand-in for the host game: a living entity; it sees another unless a solid block lies between their eyes.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
	public EntityLivingBase(World world)
	{
		super(world);
	}

	public boolean func_70685_l(Entity other)
	{
		double dx = other.field_70165_t - field_70165_t;
		double dy = other.field_70163_u - field_70163_u;
		double dz = other.field_70161_v - field_70161_v;
		int steps = (int) Math.ceil(func_70032_d(other) * 4);
		for (int i = 1; i < steps; i++)
		{
			double t = (double) i / steps;
			if (field_70170_p.func_72798_a((int) Math.floor(field_70165_t + dx * t), (int) Math.floor(field_70163_u + 1.5 + dy * t), (int) Math.floor(field_70161_v + dz * t)) != 0)
				return false;
		}
		return true;
	}
}
