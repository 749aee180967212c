// Stand-in for FML's loader (host): fires a mod's pre-init handlers as the host does at start.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Method;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Loader
{
	public static void preInit(Object mod, File configDir) throws Exception
	{
		FMLPreInitializationEvent event = new FMLPreInitializationEvent(configDir, mod.getClass().getAnnotation(Mod.class).modid());
		for (Method method : mod.getClass().getMethods())
		{
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class)
			{
				method.invoke(mod, event);
			}
		}
	}
}
