/*
 * Client tick handler that picks and fades battle music each player tick and passes client and
 * render ticks on to the plugins in ProxyClient.plugins. tickEnd sends each tick type to its own
 * method. Ticks with no world fade the shared ProxyClient.mainStream out. playerTick first runs
 * the plugins, then chooses a track by priority: a configured dragon when field_71093_bK is 1,
 * otherwise any wither, otherwise the nearest qualifying mob. The chosen track is then started
 * through BattleStream.play, or the music fades.
 */
package tornetec.battlemusic.core;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import tornetec.battlemusic.BiomeMusicTest;
import tornetec.battlemusic.ConfigManager;
import tornetec.battlemusic.plugin.IPlugin;

public class TickerClient implements ITickHandler
{

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		if (type.equals(EnumSet.of(TickType.RENDER)))
        {
			if (Minecraft.func_71410_x().field_71441_e != null)
			preRenderTick(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71441_e, (Float)tickData[0]);
        }
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		// Each branch matches only a set holding exactly that one tick type.
		if (type.equals(EnumSet.of(TickType.CLIENT)))
        {
			if (Minecraft.func_71410_x().field_71441_e != null)
			{
				worldTick(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71441_e);
			}
			else 
			{
				nullWorldTick(Minecraft.func_71410_x());
			}
        }
        else if (type.equals(EnumSet.of(TickType.PLAYER)))
        {
        	// The first tick argument is cast to EntityPlayer, and its field_70170_p is passed in
        	// as the world.
        	playerTick(((EntityPlayer)tickData[0]).field_70170_p, ((EntityPlayer)tickData[0]));
        }
        else if (type.equals(EnumSet.of(TickType.RENDER)))
        {
        	if (Minecraft.func_71410_x().field_71441_e != null)
    		renderTick(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71441_e, (Float)tickData[0]);
        }
	}
	
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT, TickType.PLAYER, TickType.RENDER);
	}

	@Override
	public String getLabel()
	{
		return "ClientTickerBattleMusic";
	}
	
	/**
	 * Lowers the volume by 1 each tick and stops below -70, so from 0 the track stops on the 71st
	 * tick.
	 */
	public void nullWorldTick(Minecraft mc)
	{
		BattleStream stream = ProxyClient.mainStream;
		if (stream.mainMusic != null && !stream.mainMusic.isFinished)
		{	
			stream.volume -= 1F;	
			if (stream.volume < -70F)
			{
				stream.stop(false);
			}
		}
	}
	
	public void worldTick(Minecraft mc, WorldClient world)
	{
		
	}
	
	public BiomeMusicTest biomeTest = new BiomeMusicTest();
	
	public void playerTick(World world, EntityPlayer player)
	{
		try
		{		
			BattleStream stream = ProxyClient.mainStream;
			
			// a plugin that breaks the core loop stops the remaining plugins and the built-in music logic
			for (IPlugin plugin : ProxyClient.plugins)
			{
				// onClientTick runs on every plugin whether enabled or not; only renderTick checks
				// isEnabled.
				plugin.onClientTick(Minecraft.func_71410_x(), world);
				if (plugin.breakCoreLoop())
				return;
			}
			
			if (player.field_71075_bZ.field_75098_d)
			{
				
			}
			
			// This branch always returns, so the wither and mob logic below never runs here.
			if (player.field_71093_bK == 1)
			{
				List<Entity> ents = (List<Entity>) world.field_72996_f;
				boolean hasDragon = false;
				for (Entity ent : ents)
				{
					// Only mobs listed by ConfigManager count, the dragon included.
					if (!ConfigManager.containsMob(EntityList.func_75621_b(ent)))
					{
						continue;
					}
					if (ent instanceof EntityDragon)
					{
		
						hasDragon = true;
						if (!ProxyClient.config.ignoreDragonDistance)	{	
							
						// Volume drops by one unit per 1000 of the value from func_70068_e: with a
						// maximum of 0 and a value of 30000 it is -30, clamped by volume().
						stream.volume(ProxyClient.config.getMaxVolume()-((float)player.func_70068_e(ent)/1000F));
						}
						else
						stream.volumeUp();
					}
				}
				
				if (hasDragon)
				{
					stream.play("dragon.ogg", true);
					// With ignoreDragonDistance on, the volume is forced to the maximum after
					// play, so distance has no effect.
					if (ProxyClient.config.ignoreDragonDistance)
					stream.volume = ProxyClient.config.getMaxVolume();
					if (stream.volume < -70F)
					stream.volume = -70F;
					return;
				} 
				else
				{
					// Without a dragon the volume drops 1 per tick, but this branch never stops
					// the track.
					if (stream.mainMusic != null)
					{
						stream.volume -= 1F;
						
						if (stream.volume < -70F)
						{
							return;
						}
					}
					return;
				}	
			}

			String music = "overworld.ogg";
			if (player.field_71093_bK == -1)
			{
				music = "nether.ogg";
			}
			
			List<Entity> ents = (List<Entity>) world.field_72996_f;
			
			int closest = -1;
			
			float lowestDist = 200F;
			float minDist = 200;
			boolean hasWither = false;		
			Entity wither = null;
			// A wither anywhere in the list wins, even if ConfigManager does not list it.
			for (Entity ent : ents)
			{
				if (ent instanceof EntityWither)
				{
					hasWither = true;
					wither = ent;
					break;
				}
			}
			
			if (hasWither)
			{
				stream.play("wither.ogg", true);
				// One unit is lost per 250 of the value, so a value of 5000 gives the maximum
				// minus 20.
				stream.volume(ProxyClient.config.getMaxVolume()-((float)player.func_70068_e(wither)/250F));
				return;
			}

			// A candidate must be listed, must have field_70128_L false, must be an
			// EntityLivingBase, and func_70685_l(player) must return true for it.
			for (int i = 0; i < ents.size(); i++)
			{
				Entity mob = ents.get(i);
				
				if (!ConfigManager.containsMob(EntityList.func_75621_b(mob)))
				{
					continue;
				}
				
				if (mob.field_70128_L)
				{
					continue;
				}
				// zombie pigmen only count once they are angry
				if (mob instanceof EntityPigZombie)
				{
					EntityPigZombie pz = (EntityPigZombie)mob;
					int anger = (Integer) ObfuscationReflectionHelper.getPrivateValue(EntityPigZombie.class, pz, new String[]
		  			      { "angerLevel", "bs" });
					if (anger == 0)
					continue;
				}
				
				if (!(mob instanceof EntityLivingBase))
				continue;
				
				if (!((EntityLivingBase)mob).func_70685_l(player))
				continue;
				
				// Both limits start at 200, so only values below 200 count; lowestDist keeps the
				// smallest so far and closest its list index.
				if (mob.func_70068_e(player) < lowestDist && mob.func_70068_e(player) < minDist)
				{
					
					lowestDist = (float) mob.func_70068_e(player);
					
					closest = i;

				}
			}
			
			if (closest > -1)
			{
				EntityLivingBase nearest = (EntityLivingBase)ents.get(closest);
				
				if (nearest.func_70068_e(player) < 200)
				{
						// Raises the volume 0.5 per tick toward the maximum; play does nothing
						// while the same track is still playing.
						stream.volumeUp();
						stream.play(music, true);
				}
				else
				{
					stream.fadeToStop();
				}
			}
			else
			{
				if (stream.mainMusic == null) return;
				if (!stream.mainMusic.isFinished)
				stream.fadeToStop();
			}	
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	public void preRenderTick(Minecraft mc, World world, float renderTick)
	{
	}
	
	/**
	 * Only enabled plugins get render ticks.
	 */
	public void renderTick(Minecraft mc, World world, float renderTick)
	{
		for (IPlugin plugin : ProxyClient.plugins)
		{
			if (plugin.isEnabled())
			plugin.onRenderTick(mc, world, renderTick);
		}
	}

}
