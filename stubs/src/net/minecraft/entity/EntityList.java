// Stand-in for the host game: the names entities are registered under.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;

public class EntityList
{
	private static Map<Class, String> names = new HashMap<Class, String>();

	static
	{
		names.put(EntityZombie.class, "Zombie");
		names.put(EntityPigZombie.class, "PigZombie");
		names.put(EntityWither.class, "WitherBoss");
		names.put(EntityDragon.class, "EnderDragon");
	}

	/** The entity's registered name; null for entities with none, such as players. */
	public static String func_75621_b(Entity entity)
	{
		return names.get(entity.getClass());
	}
}
