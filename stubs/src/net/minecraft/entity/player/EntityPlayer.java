// Stand-in for the host game: the player, whose update is wrapped in FML's player ticks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import cpw.mods.fml.common.TickRegistry;
import cpw.mods.fml.common.TickType;

public class EntityPlayer extends EntityLivingBase
{
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71093_bK;
	public List<String> chat = new ArrayList<String>();

	public EntityPlayer(World world)
	{
		super(world);
	}

	/**
	 * Prints the message and keeps it in a list, while the game shows it in the chat overlay.
	 */
	public void func_71035_c(String message)
	{
		System.out.println("[chat] " + message);
		chat.add(message);
	}

	@Override
	public void func_70071_h_()
	{
		TickRegistry.tick(TickType.PLAYER, false, this);
		super.func_70071_h_();
		TickRegistry.tick(TickType.PLAYER, true, this);
	}
}
