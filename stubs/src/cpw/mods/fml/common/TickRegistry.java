// Stand-in for FML (host): keeps the tick handlers and hands each one tick type at a time.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.relauncher.Side;

public class TickRegistry
{
	public static List<ITickHandler> handlers = new ArrayList<ITickHandler>();

	public static void registerTickHandler(ITickHandler handler, Side side)
	{
		handlers.add(handler);
	}

	/** Called by the stand-in game around each client tick, player tick and frame. */
	public static void tick(TickType type, boolean end, Object... tickData)
	{
		for (ITickHandler handler : handlers)
		{
			if (handler.ticks().contains(type))
			{
				if (end)
					handler.tickEnd(EnumSet.of(type), tickData);
				else
					handler.tickStart(EnumSet.of(type), tickData);
			}
		}
	}
}
