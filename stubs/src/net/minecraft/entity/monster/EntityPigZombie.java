// Stand-in for the host game: a zombie pigman, calm until something makes it angry.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie
{
	private int angerLevel = 0;

	public EntityPigZombie(World world)
	{
		super(world);
	}

	/** Becomes angry at an entity, as when it is hit. */
	public void func_70835_c(Entity entity)
	{
		angerLevel = 400;
	}
}
