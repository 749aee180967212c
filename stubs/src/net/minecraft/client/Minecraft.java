// Stand-in for the host game (Minecraft 1.6 client): a real LWJGL window, the members this mod
// calls, and the order of client ticks, player ticks and frames that FML's tick handlers see.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

import cpw.mods.fml.common.TickRegistry;
import cpw.mods.fml.common.TickType;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft
{
	private static Minecraft theMinecraft;
	public WorldClient field_71441_e;
	public EntityPlayer field_71439_g;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public GuiIngame field_71456_v = new GuiIngame();
	public int field_71443_c;
	public int field_71440_d;
	public File field_71412_D;
	private TextureManager textureManager = new TextureManager();

	public Minecraft(File dataDir, int width, int height) throws LWJGLException
	{
		field_71412_D = dataDir;
		field_71443_c = width;
		field_71440_d = height;
		Display.setDisplayMode(new DisplayMode(width, height));
		Display.create();
		theMinecraft = this;
	}

	public static Minecraft func_71410_x()
	{
		return theMinecraft;
	}

	public TextureManager func_110434_K()
	{
		return textureManager;
	}

	/** Loads a world (or none) and puts the player in it at 0, 64, 0. */
	public void func_71403_a(WorldClient world)
	{
		field_71441_e = world;
		field_71439_g = null;
		if (world != null)
		{
			field_71439_g = new EntityPlayer(world);
			field_71439_g.func_70107_b(0, 64, 0);
			world.func_72838_d(field_71439_g);
		}
	}

	/** Opens a screen at the GUI scale of 2, or closes the open one with null. */
	public void func_71373_a(GuiScreen screen)
	{
		if (field_71462_r != null)
			field_71462_r.func_73874_b();
		field_71462_r = screen;
		if (screen != null)
			screen.func_73872_a(this, field_71443_c / 2, field_71440_d / 2);
	}

	/** One game tick: client tick start, the world's entities (the player's ticks among them), client tick end. */
	public void func_71407_l()
	{
		TickRegistry.tick(TickType.CLIENT, false);
		if (field_71441_e != null)
			field_71441_e.func_72939_s();
		TickRegistry.tick(TickType.CLIENT, true);
	}

	/** One frame: render tick start, the open screen, render tick end, then the window. */
	public void func_71411_J()
	{
		int width = field_71443_c / 2;
		int height = field_71440_d / 2;
		field_71466_p.drawn.clear();
		GL11.glViewport(0, 0, field_71443_c, field_71440_d);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, height, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		TickRegistry.tick(TickType.RENDER, false, 0F);
		if (field_71462_r != null)
			field_71462_r.func_73863_a(Mouse.getX() / 2, height - Mouse.getY() / 2 - 1, 0F);
		TickRegistry.tick(TickType.RENDER, true, 0F);
		int error = GL11.glGetError();
		if (error != GL11.GL_NO_ERROR)
			throw new IllegalStateException("GL error " + error);
		Display.update();
	}
}
