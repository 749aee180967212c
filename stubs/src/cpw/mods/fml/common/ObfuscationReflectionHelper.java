// Stand-in for FML (host): reads a private field, trying each of its names in turn.
package cpw.mods.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper
{
	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		for (String name : fieldNames)
		{
			try
			{
				Field field = classToAccess.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(instance);
			}
			catch (NoSuchFieldException e)
			{
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("No field " + java.util.Arrays.toString(fieldNames) + " in " + classToAccess.getName());
	}
}
