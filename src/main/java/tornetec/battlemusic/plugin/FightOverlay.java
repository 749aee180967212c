/*
 * Optional plugin, off by default, that draws the FIGHT.png texture over the screen while the main
 * stream plays loudly. Each render frame it updates two frame counters and an alpha from the state
 * of ProxyClient.mainStream. bannerShowTime counts the frames the banner may stay up, and
 * bannerShowDelay counts down to re-arming it. The banner is drawn only while its alpha is above
 * zero and showFightOverlay is set.
 */
package tornetec.battlemusic.plugin;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import tornetec.battlemusic.core.ProxyClient;

import org.lwjgl.opengl.GL11;

public class FightOverlay extends PluginBase implements IPlugin
{
	public float bannerInitialY = -100;
	public float bannerAlpha = 0;
	public float bannerShowTime = 300F;
	/**
	 * With these starting values the banner may show for 300 frames at once, and the first re-arm
	 * comes after 2000 counted frames.
	 */
	public float bannerShowDelay = 2000F;
	public ResourceLocation fightbanner = new ResourceLocation("battlemusic", "FIGHT.png");

	public FightOverlay()
	{
		enabled = false;
		breaksCoreLoop = false;
	}
	@Override
	public String pluginName() { return "Fight Overlay"; }

	@Override
	public void onRenderTick(Minecraft mc, World world, float partialTick)
	{		
		// Brings the alpha left by the previous frame back into 0 to 1.
		if (bannerAlpha < 0)
		{
			bannerAlpha = 0;
		}
		if (bannerAlpha > 1)
		{
			bannerAlpha = 1;
		}
		if (bannerShowTime == 0 && bannerShowDelay == 0)
		{
		}
		if (world != null && ProxyClient.mainStream.mainMusic != null)
		{
			// A finished track or volume above -30 counts the delay down one per frame; once it
			// runs out, the timers are reset to 5000 and 500.
			if (ProxyClient.mainStream.mainMusic.isFinished || ProxyClient.mainStream.volume > -30F)
			{
				bannerShowDelay -= 1F;
				if (bannerShowDelay == 0)
				{
					bannerShowDelay = 5000F;
					bannerShowTime = 500F;
				}
			}
			// While a track plays above -30 with show time left, the alpha rises 0.01 per frame,
			// so it takes 100 frames to reach full opacity.
			if (!ProxyClient.mainStream.mainMusic.isFinished && bannerShowTime > 0)
			{
				bannerShowTime -= 1F;
				if (ProxyClient.mainStream.volume > -30F)
				{
					if (bannerAlpha < 1)
					{
						bannerAlpha += 0.01F;
					}
				}	
				else 
				{
					bannerAlpha -= 0.01F;
				}
			}
			else
			{
				bannerAlpha -= 0.01F;
			}
			if (bannerAlpha > 0 && ProxyClient.config.showFightOverlay)
			{
				GL11.glPushMatrix();
				// The sine term swings the banner between -10 and 10 vertically over time.
				float offset = (float)Math.sin((mc.field_71439_g.field_70173_aa + partialTick) / 50F) * 10;
				float x = -6;
				float y = -50 + offset;
				GL11.glEnable(GL11.GL_BLEND);
				// Blending by source alpha, so bannerAlpha controls transparency.
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glTranslatef(x + (mc.field_71443_c / 8), y + mc.field_71440_d / 8, 0);
				GL11.glColor4f(1, 1, 1, bannerAlpha);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
				mc.func_110434_K().func_110577_a(fightbanner);
				int w = 256;
				int h = 256;
				// Draws a 256 by 256 region of the bound texture, starting at texel 1,1.
				mc.field_71456_v.func_73729_b(0, 0, 1, 1, w, h);
				GL11.glPopMatrix();
			}
		}
	}	
}
