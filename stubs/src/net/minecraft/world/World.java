// Stand-in for the host game: a world of entities and solid blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class World
{
	public List field_72996_f = new ArrayList();
	private Map<String, Integer> blocks = new HashMap<String, Integer>();

	@SuppressWarnings("unchecked")
	public boolean func_72838_d(Entity entity)
	{
		return field_72996_f.add(entity);
	}

	/** Sets a block; 0 is air. */
	public void func_94575_c(int x, int y, int z, int id)
	{
		blocks.put(x + "," + y + "," + z, id);
	}

	public int func_72798_a(int x, int y, int z)
	{
		Integer id = blocks.get(x + "," + y + "," + z);
		return id == null ? 0 : id;
	}

	/** Updates each entity, then drops the dead ones. */
	public void func_72939_s()
	{
		for (int i = 0; i < field_72996_f.size(); i++)
			((Entity) field_72996_f.get(i)).func_70071_h_();
		for (Iterator it = field_72996_f.iterator(); it.hasNext();)
		{
			if (((Entity) it.next()).field_70128_L)
				it.remove();
		}
	}
}
