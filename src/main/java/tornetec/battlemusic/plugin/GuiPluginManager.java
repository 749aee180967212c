/*
 * Screen that lists every plugin in ProxyClient.plugins with a toggle button and a Return button.
 * Button ids equal plugin indexes, and the drawing and click code both rely on that. Each frame
 * the toggle labels are reset from isEnabled. A click toggles a PluginBase plugin through
 * setState, and ids at or past the list size return to the parent screen.
 */
package tornetec.battlemusic.plugin;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import tornetec.battlemusic.core.ProxyClient;

import org.lwjgl.input.Keyboard;

public class GuiPluginManager extends GuiScreen
{
	public GuiScreen parent;
	public GuiPluginManager(GuiScreen parentScreen)
	{
		parent = parentScreen;
	}
	
	@SuppressWarnings({ "unchecked" })
	public void func_73866_w_()
	{
		int i = 0;
		for (IPlugin plugin : ProxyClient.plugins)
		{
			// Plugin buttons must be added first and in list order, because drawing fetches
			// buttons by position i.
			this.field_73887_h.add(new GuiButton(i, this.field_73880_f - 210, i*25+30, plugin.pluginName()));
			i++;
		}
		// Giving Return the id equal to the plugin count sends its click to the else branch.
		this.field_73887_h.add(new GuiButton(i, this.field_73880_f - 210, this.field_73881_g - 30, "Return"));

		super.func_73866_w_();
	}
	
	@SuppressWarnings({ "unchecked", "static-access" })
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		
		this.func_73871_c(0);
		this.func_73732_a(this.field_73882_e.field_71466_p, "Battle Music Plugins", this.field_73880_f / 2, 10, 16777215);
		int i = 0;
		for (IPlugin plugin : ProxyClient.plugins)
		{
			GuiButton btn = (GuiButton)this.field_73887_h.get(i);
			this.func_73731_b(this.field_73882_e.field_71466_p, plugin.pluginName(), 20, i*25+35, 16777215);
			// The button shows the state, while the plugin's name is drawn as text on the left.
			btn.field_73744_e = plugin.isEnabled() ? "Enabled" : "Disabled";
			i++;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	protected void func_73875_a(GuiButton button)
	{
		if (ProxyClient.plugins.size() > button.field_73741_f)
		{
			// Plugins that do not extend PluginBase cannot be toggled, so clicking them does
			// nothing.
			if (ProxyClient.plugins.get(button.field_73741_f) instanceof PluginBase)
			{
				PluginBase base = (PluginBase)ProxyClient.plugins.get(button.field_73741_f);
				base.setState(!ProxyClient.plugins.get(button.field_73741_f).isEnabled());
			}
		}
		else
		{
			this.field_73882_e.func_71373_a(parent);				
			super.func_73875_a(button);
		}
	}
	
	
	/**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// Escape returns to the parent screen without passing the key to the superclass.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			this.field_73882_e.func_71373_a(parent);	
		}
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	/**
     * Called when the screen is unloaded.
     */
    public void func_73874_b()
    {
        super.func_73874_b();
    }

}
