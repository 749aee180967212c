/*
 * A draggable slider whose 0..1 position sets the static mainVolume on a 0..80 scale, which the
 * settings screen saves. Pressing inside the control jumps the knob to the cursor and starts a
 * drag. Each draw during a drag makes the knob follow the mouse, and releasing the button ends the
 * drag.
 */
package tornetec.battlemusic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.settings.EnumOptions;

import tornetec.battlemusic.core.ProxyClient;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class VolumeSlider extends GuiButton
{
    /** The value of this slider control. */
    public float sliderValue = 1.0F;

    /** Is this slider control being dragged. */
    public boolean dragging;

    private EnumOptions idFloat;

    public VolumeSlider(int id, int x, int y, String tag, float value)
    {
        super(id, x, y, 150, 20, tag);
        this.sliderValue = value;
        System.out.println(ProxyClient.config.maxVolume/80.0f);
        // The starting position is maxVolume / 80, so a stored 60 places the knob at 0.75.
        this.sliderValue = ProxyClient.config.maxVolume/80.0f;
        mainVolume = sliderValue*80.0F;
        // The label shows mainVolume plus a quarter of it in whole numbers, mapping 0..80 onto
        // 0..100: 40 gives 40 + 10 = 50.
        this.field_73744_e = (int)mainVolume + ((int)mainVolume/4)+"";
    }

    /**
     * Always reports the button as disabled.
     */
    @Override
    protected int func_73738_a(boolean mouseOver)
    {
        return 0;
    }

    /**
     * Fired when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
     */
    @Override
    protected void func_73739_b(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_73748_h)
        {
            if (this.dragging)
            {
                // Position is measured from 4 pixels inside the left edge over width minus 8,
                // which is 142 here. With the left edge at 80 and the mouse at 155, (155 - 84) /
                // 142 = 0.5, which gives mainVolume 40 and the label 50.
                this.sliderValue = (float)(mouseX - (this.field_73746_c + 4)) / (this.field_73747_a - 8);

                if (this.sliderValue < 0.0F)
                {
                    this.sliderValue = 0.0F;
                }

                if (this.sliderValue > 1.0F)
                {
                    this.sliderValue = 1.0F;
                }

                mainVolume = sliderValue*80.0F;
                this.field_73744_e = (int)mainVolume + ((int)mainVolume/4)+"";
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob is two 4-pixel halves taken from u 0 and u 196 at v 66, drawn 8 pixels wide
            // at x plus sliderValue times 142.
            this.func_73729_b(this.field_73746_c + (int)(this.sliderValue * (this.field_73747_a - 8)), this.field_73743_d, 0, 66, 4, 20);
            this.func_73729_b(this.field_73746_c + (int)(this.sliderValue * (this.field_73747_a - 8)) + 4, this.field_73743_d, 196, 66, 4, 20);
        }
    }

    /** The selected volume, from 0 to 80. */
    public static float mainVolume = 0.0F;

    /**
     * Fired when the mouse button is pressed. Equivalent of MouseListener.mousePressed(MouseEvent e).
     */
    @Override
    public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY)
    {
        // A press counts only when the base button accepts it; the knob then jumps to the cursor
        // using the same formula as dragging, and the drag lasts until func_73740_a.
        if (super.func_73736_c(mc, mouseX, mouseY))
        {
            this.sliderValue = (float)(mouseX - (this.field_73746_c + 4)) / (this.field_73747_a - 8);

            if (this.sliderValue < 0.0F)
            {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F)
            {
                this.sliderValue = 1.0F;
            }
            mainVolume = sliderValue*80.0F;
            this.field_73744_e = (int)mainVolume + ((int)mainVolume/4)+"";
            this.dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Fired when the mouse button is released. Equivalent of MouseListener.mouseReleased(MouseEvent e).
     */
    @Override
    public void func_73740_a(int mouseX, int mouseY)
    {
        // Clears dragging on any release, so later draws stop following the mouse.
        this.dragging = false;
    }
}
