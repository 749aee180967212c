// Stand-in for FML (host): key handlers are client tick handlers that watch their bindings' state.
package cpw.mods.fml.client.registry;

import java.util.EnumSet;

import net.minecraft.client.settings.KeyBinding;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickRegistry;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class KeyBindingRegistry
{
	public static void registerKeyBinding(KeyHandler handler)
	{
		TickRegistry.registerTickHandler(handler, Side.CLIENT);
	}

	public static abstract class KeyHandler implements ITickHandler
	{
		protected KeyBinding[] keyBindings;
		protected boolean[] repeatings;
		private boolean[] down;

		public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings)
		{
			this.keyBindings = keyBindings;
			this.repeatings = repeatings;
			this.down = new boolean[keyBindings.length];
		}

		public abstract void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat);

		public abstract void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd);

		public void tickStart(EnumSet<TickType> type, Object... tickData)
		{
			keyTick(type, false);
		}

		public void tickEnd(EnumSet<TickType> type, Object... tickData)
		{
			keyTick(type, true);
		}

		private void keyTick(EnumSet<TickType> type, boolean tickEnd)
		{
			for (int i = 0; i < keyBindings.length; i++)
			{
				// This stub reads the binding's pressed flag, whereas FML's KeyHandler polls
				// Keyboard or Mouse for the key code.
				boolean pressed = keyBindings[i].field_74513_e;
				if (pressed && (!down[i] || repeatings[i]))
					keyDown(type, keyBindings[i], tickEnd, down[i]);
				else if (!pressed && down[i])
					keyUp(type, keyBindings[i], tickEnd);
				if (tickEnd)
					down[i] = pressed;
			}
		}
	}
}
