/*
 * Ties the mod's settings key into FML key handling: ProxyClient.preInit registers it, it is then
 * polled on client ticks, and a press opens GuiBattleMusicNew on the pack index that was saved.
 */
package tornetec.battlemusic.core;

import java.util.EnumSet;

import cpw.mods.fml.client.registry.KeyBindingRegistry.KeyHandler;
import cpw.mods.fml.common.TickType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import tornetec.battlemusic.ConfigManager;
import tornetec.battlemusic.GuiBattleMusicNew;

import org.lwjgl.input.Keyboard;

/**
 * The M key opens the settings screen when no other screen is open.
 */
public class KeyHandlerClient extends KeyHandler
{
	public static KeyBinding openSettings = new KeyBinding("Battle Music", Keyboard.KEY_M);

	public KeyHandlerClient()
	{
		// The false marks the binding as not repeating, so holding M gives one keyDown per press
		// and not one on every tick.
		super(new KeyBinding[] { openSettings }, new boolean[] { false });
	}

	@Override
	public void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// keyDown comes at both the start and the end of a tick, so acting only on the end half
		// opens one screen per press.
		if (tickEnd && mc.field_71462_r == null)
		{
			mc.func_71373_a(new GuiBattleMusicNew(ConfigManager.currentPack));
		}
	}

	@Override
	public void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd)
	{
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel()
	{
		return "BattleMusicKeys";
	}
}
