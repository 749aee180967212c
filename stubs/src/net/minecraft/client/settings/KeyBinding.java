// Stand-in for the host game: a key binding whose state the game sets on key events.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding
{
	public static List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();
	public String field_74515_c;
	public int field_74512_d;
	public boolean field_74513_e;

	public KeyBinding(String description, int keyCode)
	{
		field_74515_c = description;
		field_74512_d = keyCode;
		field_74516_a.add(this);
	}

	public static void func_74510_a(int keyCode, boolean pressed)
	{
		for (KeyBinding binding : field_74516_a)
		{
			if (binding.field_74512_d == keyCode)
				binding.field_74513_e = pressed;
		}
	}
}
