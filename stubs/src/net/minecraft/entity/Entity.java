// Stand-in for the host game: an entity with a position and real distances.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity
{
	public World field_70170_p;
	public boolean field_70128_L;
	public int field_70173_aa;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public void func_70071_h_()
	{
		// Only counts the tick, while the game's update also handles water, fire, lava and falling
		// out of the world.
		field_70173_aa++;
	}

	public double func_70068_e(Entity other)
	{
		double dx = field_70165_t - other.field_70165_t;
		double dy = field_70163_u - other.field_70163_u;
		double dz = field_70161_v - other.field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_70032_d(Entity other)
	{
		return (float) Math.sqrt(func_70068_e(other));
	}
}
