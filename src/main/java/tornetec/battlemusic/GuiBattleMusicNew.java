/*
 * Battle-music options screen: a scrolling, icon-based list of theme packs on the left and, on the
 * right, details of the selected pack, a volume slider, a save button and a plugins button. Mouse
 * clicks, drags and the up/down keys all move currentSelection and selectionOffset. The draw
 * method slides listOffset one pixel per frame toward selectionOffset*38, and keyboard or drag
 * input is ignored until the two match. Saving writes the slider volume to the "auto"/"master"
 * config entry and then makes the selected pack the active one in ProxyClient.mainStream and in
 * the config, unless the selected entry is a ThemesGetMore, which opens a browser instead.
 */
package tornetec.battlemusic;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Property;

import tornetec.battlemusic.core.ProxyClient;
import tornetec.battlemusic.plugin.GuiPluginManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiBattleMusicNew extends GuiScreen {

	public VolumeSlider volumeSlider;
	public GuiButton saveBtn;
	public GuiButton plugins;
	/**
	 * Index of the list row used as the scroll anchor; each row is 38 pixels tall, so the settled
	 * scroll position is selectionOffset*38.
	 */
	public int selectionOffset = 0;
	/**
	 * Static, so the last selection outlives the screen instance and is shared with anything else
	 * that reads it.
	 */
	public static int currentSelection = 0;
	public static String result = null;
	public ResourceLocation border = new ResourceLocation("battlemusic:border.png");
	

	/**
	 * Themes are loaded first so the later list lookups see the current packs; the indexSelected
	 * argument is ignored and ConfigManager.currentPack is used instead.
	 */
	public GuiBattleMusicNew (int indexSelected){
		
		ProxyClient.config.loadThemes();
		currentSelection = ConfigManager.currentPack;
		// For example, currentPack 5 gives selectionOffset 2 and listOffset 76, so the list opens
		// already scrolled to that row with no slide animation.
		if (currentSelection > 2) {
			selectionOffset = currentSelection - 3;
			listOffset = selectionOffset*38;
		} else {
			// With selection 0 to 2 the offset is -1, so listOffset -38 shifts the whole list down
			// by one row.
			selectionOffset = -1;
			listOffset = selectionOffset*38;
		}
	}

	

	@Override
	@SuppressWarnings("unchecked")
	public void func_73866_w_() {

		// The slider starts from the configured maxVolume, also passed divided by 80.
		this.volumeSlider = new VolumeSlider(0, (this.field_73880_f / 2) - 80, 65, ProxyClient.config.maxVolume + "", (ProxyClient.config.maxVolume / 80));
		this.saveBtn = new GuiButton(1, this.field_73880_f / 2 - 100, this.field_73881_g - 40, "Save and Return");
		this.plugins = new GuiButton(2, this.field_73880_f / 2 - 100, this.field_73881_g - 50, "Plugins");
		this.field_73887_h.add(this.volumeSlider);
        this.field_73887_h.add(this.saveBtn);
        this.field_73887_h.add(this.plugins);

		super.func_73866_w_();
	}

	/**
	 * Switches music to the selected pack and then stores that choice in the config.
	 */
	public void setCurrentTheme() {
		if (ConfigManager.currentPack == currentSelection) System.out.println ("Nope");
        // The stream volume is saved before stop() and restored after play(), so changing pack
        // keeps the current loudness; -70 is used only when nothing was playing.
        float volume = -70f;
        if (ProxyClient.mainStream.mainMusic != null) {
            volume = ProxyClient.mainStream.volume;
            ProxyClient.mainStream.stop(false); //if you change the theme, you wanna stop that music
        }
		
		System.out.println(ProxyClient.config.themes.get(currentSelection).baseDir);
		ProxyClient.mainStream.currentPack = ProxyClient.config.themes.get(currentSelection).baseDir;

		// An empty lastTheme means no theme has played yet, so nothing is restarted.
		if (ProxyClient.mainStream.lastTheme.length() > 0) {
			ProxyClient.mainStream.play(ProxyClient.mainStream.lastTheme, false);
		}
        if (ProxyClient.mainStream.mainMusic != null) {
            ProxyClient.mainStream.volume = volume;
        }

		// The config is reloaded before currentPack is set, so only that one value changes and the
		// file's other entries are not overwritten with older loaded values.
		ProxyClient.config.loadConfig(); // reload up-to-date config rather than messing with an old loaded one
        ProxyClient.config.config.get("main","currentPack",0).set(currentSelection);
		ConfigManager.currentPack = currentSelection;
		ProxyClient.config.config.save();

	}
	
	/**
	 * Opens the theme page through java.awt.Desktop when the platform supports it; otherwise, or
	 * when the browser fails to open, closes this screen and sends two chat lines with the address
	 * to the player.
	 */
	public void openThemeBrowser(){
		String url = "http://www.mods.example/battlemusic#themes";
		boolean working = true;
		
		if(Desktop.isDesktopSupported() && working){
		    Desktop desktop = Desktop.getDesktop();
		    try {
				desktop.browse(new URI(url));
			} catch (IOException e) {

				e.printStackTrace();
				working = false;
			} catch (URISyntaxException e) {

				e.printStackTrace();
			}
		}
		if(!working || !Desktop.isDesktopSupported()){
			this.field_73882_e.func_71373_a(null);
			this.field_73882_e.field_71439_g.func_71035_c("BattleMusic: " + "\u00A74" + "Could not open Browser!");
			this.field_73882_e.field_71439_g.func_71035_c("Visit " + "\u00A7a" + url + "\u00A7f" + " to download theme packs!");
		}
		
	}

	@Override
	protected void func_73875_a(GuiButton button) {

		// Button 1 is the save button; its label reads "Launch Theme Browser" whenever the
		// ThemesGetMore entry is selected.
		if (button.field_73741_f == 1) {
			if (!isGetMoreThemesSelected()){

				// The slider value is written and saved, then read back as a float with 80 as the
				// fallback, so maxVolume matches exactly what is stored.
				Property prop = ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F);
				prop.set(VolumeSlider.mainVolume);
				ProxyClient.config.config.save();

				ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F).getDouble(80D);
				setCurrentTheme();
				this.field_73882_e.func_71373_a(null);
			} else {
				openThemeBrowser();
			}
		}
		
		// The plugin manager gets this screen as its parent.
		if(button.field_73741_f == 2){
			this.field_73882_e.func_71373_a(new GuiPluginManager(this));
			
		}

		super.func_73875_a(button);
	}

	/**
	 * Any exception during the lookup, such as an out-of-range selection, resets selection and
	 * offset to 0 and returns false.
	 */
	public boolean isGetMoreThemesSelected () {
		boolean selected = false;
		try {
			if (ProxyClient.config.themes.get(currentSelection) != null && ProxyClient.config.themes.get(currentSelection) instanceof ThemesGetMore) {
				selected = true;
			}
		} catch (Exception e) {
			currentSelection = 0;
			selectionOffset=0;
		}
		return selected;
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {

		// Escape and Enter both save the volume and close the screen, but neither applies the
		// selected theme.
		if (keyCode == Keyboard.KEY_ESCAPE) {

			Property prop = ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F);
			prop.set(VolumeSlider.mainVolume);
			ProxyClient.config.config.save();
			
			ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F).getDouble(80D);
			this.field_73882_e.func_71373_a(null);
		}

		if (keyCode == Keyboard.KEY_RETURN) {

			Property prop = ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F);
			prop.set(VolumeSlider.mainVolume);
			ProxyClient.config.config.save();
			
			ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume() + 80.0F).getDouble(80D);
			this.field_73882_e.func_71373_a(null);
		}
		
		// Up and down keys only act once the slide animation has finished, so the selection can't
		// run ahead of the visible list.
		if (listOffset == selectionOffset*38) {
			if (keyCode == Keyboard.KEY_DOWN) {
				
				if (currentSelection+1 < ProxyClient.config.themes.size())
					currentSelection=currentSelection+1;
				// The list scrolls only after the selection passes offset+2 and is not among the
				// last two rows; for example, with 10 themes and offset 2, moving down from 4 to 5
				// raises the offset to 3.
				if (currentSelection> selectionOffset+2 && currentSelection < ProxyClient.config.themes.size()-2)
					selectionOffset++;
				
			}
			if (keyCode == Keyboard.KEY_UP) {
				
				if (currentSelection > 0)
					currentSelection=currentSelection-1;
				if (currentSelection<selectionOffset+2 && currentSelection>0)
					selectionOffset--;
				
			}
		}

		super.func_73869_a(typedChar, keyCode);
	}

	/**
	 * Prepends the section-sign character, the prefix Minecraft text uses for formatting codes.
	 */
	public String formatCode (String s) {
		return "\247" + s;
	}

	private String[] splitByNumber(String s, int chunkSize) {
		// Ceiling division: an 85-character string in chunks of 40 gives 2 + 1 = 3 pieces,
		// covering 0-40, 40-80 and 80-85.
		int chunkCount = (s.length() / chunkSize) + (s.length() % chunkSize == 0 ? 0 : 1);
		String[] returnVal = new String[chunkCount];
		for (int i = 0; i < chunkCount; i++) {
			returnVal[i] = s.substring(i * chunkSize, Math.min((i + 1) * chunkSize, s.length()));
		}
		return returnVal;
	}

	/**
	 * Current vertical scroll of the list in pixels; it moves one pixel per frame toward
	 * selectionOffset*38.
	 */
	public int listOffset = 0;

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		func_73871_c(0);
		func_73734_a(12, 0, 175, this.field_73881_g, -8947849); //big middle color
		func_73734_a(12, 0, 13, this.field_73881_g, 0xff000000); //left black border
		func_73734_a(174, 0, 175, this.field_73881_g, 0xff000000); //right black border
		func_73734_a(13, 0, 14, this.field_73881_g, -4473925); //left light border
		
		// Button and slider positions are recomputed every frame from the screen size, so they
		// follow window resizes.
		this.volumeSlider.field_73743_d=this.field_73881_g-90;
		this.volumeSlider.field_73746_c=this.field_73880_f-200;
		this.saveBtn.field_73746_c = this.field_73880_f - this.field_73882_e.field_71466_p.func_78256_a("Save and Return") - 140;
		this.plugins.field_73746_c = this.field_73880_f - this.field_73882_e.field_71466_p.func_78256_a("Save and Return") - 140;
		this.plugins.field_73743_d=this.field_73881_g-65;

		if (this.isGetMoreThemesSelected()) {
			this.saveBtn.field_73744_e = "Launch Theme Browser";
		} else {
			this.saveBtn.field_73744_e = "Save and Return";
		}

		func_73731_b(this.field_73882_e.field_71466_p, "Music Volume:", (this.field_73880_f - 125 - this.field_73882_e.field_71466_p.func_78256_a("Music Volume:") / 2), this.field_73881_g - 105, 16777215);

		// Any exception while drawing the details is caught and ignored, which skips the rest of
		// the detail text for that frame.
		Theme currentTheme = ProxyClient.config.themes.get(currentSelection);
		
		try {
			
		if (!(currentTheme instanceof ThemesGetMore)) {

			func_73731_b(this.field_73882_e.field_71466_p, formatCode("n") + "Selected Theme Pack:", (this.field_73880_f - 179 - this.field_73882_e.field_71466_p.func_78256_a("Current Theme Pack:") / 2), 45, 16777215);

			// A full entry uses attributes 0 to 3 as name, author, website and description;
			// shorter metadata shows only the name plus a red notice.
			if (currentTheme.attributes.length > 3) {
				func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Pack Name:", (this.field_73880_f - 230), 60, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Author:", (this.field_73880_f - 230), 70, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Website:", (this.field_73880_f - 230), 80, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Description:", (this.field_73880_f - 230), 95, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, currentTheme.attributes[0], (this.field_73880_f - 160), 60, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, currentTheme.attributes[1], (this.field_73880_f - 160), 70, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, currentTheme.attributes[2], (this.field_73880_f - 160), 80, 16777215);

				//Long descriptions are drawn in lines of 40 characters
				String description = currentTheme.attributes[3];
				// Descriptions longer than 37 characters are drawn as 40-character lines, 10
				// pixels apart.
				if (description.length() > 37) {
					String[] desc = splitByNumber(description, 40);
					for (int i = 0; i < desc.length; i++) {
						func_73731_b(this.field_73882_e.field_71466_p, desc[i], (this.field_73880_f - 230), 105 + i*10, 16777215);
					}

				} else {
					func_73731_b(this.field_73882_e.field_71466_p, currentTheme.attributes[3], (this.field_73880_f - 230), 105, 16777215);
				}
			}
			else {
				func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Pack Name:", (this.field_73880_f - 230), 60, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, currentTheme.attributes[0], (this.field_73880_f - 160), 60, 16777215);
				func_73731_b(this.field_73882_e.field_71466_p, "The theme.okumeta file for this pack", (this.field_73880_f - 220), 100, 0xff0000);
				func_73731_b(this.field_73882_e.field_71466_p, "does not contain enough information.", (this.field_73880_f - 220), 110, 0xff0000);
			}
		}
		} catch (Exception e) {
		}

		Tessellator tessellator = Tessellator.field_78398_a;

		GL11.glPushMatrix();
		// The translate uses this frame's listOffset, and only afterwards is listOffset moved one
		// pixel, so the list slides into place over several frames.
		GL11.glTranslatef(0,-listOffset,0);
		
		if (listOffset < selectionOffset * 38){
			listOffset+=1;
		}else if (listOffset > selectionOffset * 38){
			listOffset-=1;
		}

		for (int i = 0; i < ProxyClient.config.themes.size(); i++) {
			// Only rows from selectionOffset-1 up to about height/40 rows past the offset are
			// drawn; for example, a height of 240 and offset 2 draws rows 1 to 8.
			if (!(i-selectionOffset >= this.field_73881_g/40+1) && i > selectionOffset-2) {
				Theme theme = ProxyClient.config.themes.get(i);

				GL11.glPushMatrix();

				try {
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					if (!(theme instanceof ThemesGetMore)) {
						GL11.glBindTexture(GL11.GL_TEXTURE_2D, Helper.loadTexture(theme, "pack.png"));
					} else {
						Minecraft.func_71410_x().func_110434_K().func_110577_a(theme.image);
					}
					// Each row sits 38 pixels below the previous one; the icon is a 32x32 textured
					// quad at the row's origin.
					GL11.glTranslatef(20, 10 + (i * 38), 0);
					GL11.glPushMatrix();
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					tessellator.func_78382_b();
					tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
					tessellator.func_78374_a(0D, 32D, 0.0D, 0.0D, 1.0D);
					tessellator.func_78374_a(32D, 32D, 0.0D, 1.0D, 1.0D);
					tessellator.func_78374_a(32D, 0D, 0.0D, 1.0D, 0.0D);
					tessellator.func_78374_a(0D, 0D, 0.0D, 0.0D, 0.0D);
					tessellator.func_78381_a();
					GL11.glPopMatrix();

					// The selected row gets a 40x40 border texture moved back by 4 pixels, so it
					// frames the 32-pixel icon evenly; its name is also drawn in a different
					// colour.
					if (i == currentSelection) {

						GL11.glPushMatrix();
						Minecraft.func_71410_x().func_110434_K().func_110577_a(this.border);
						GL11.glTranslatef(-4, -4, 0);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
						tessellator.func_78382_b();

						tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
						tessellator.func_78374_a(0D, 40D, 0.0D, 0.0D, 1.0D);
						tessellator.func_78374_a(40D, 40D, 0.0D, 1.0D, 1.0D);
						tessellator.func_78374_a(40D, 0D, 0.0D, 1.0D, 0.0D);
						tessellator.func_78374_a(0D, 0D, 0.0D, 0.0D, 0.0D);
						tessellator.func_78381_a();
						GL11.glPopMatrix();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				int color = 16777215;
				if (i == currentSelection)	color = 16776960; 
				func_73731_b(this.field_73882_e.field_71466_p, theme.name, 45, 5, color);

				GL11.glPopMatrix();
			}

		}
		GL11.glPopMatrix();

		// The bars and gradients are drawn after the list to cover rows that scroll under the
		// header and footer areas.
		this.func_73733_a(12, this.field_73881_g - 45, 175, this.field_73881_g - 35, 0, -16777216);
		this.func_73734_a(12, this.field_73881_g - 35, 175, this.field_73881_g, -16777216); //bottom black
		this.func_73733_a(12, 35, 175, 45, -16777216, 0); //first transparent
		this.func_73734_a(12, 35, 175, 0, -16777216); //first top

		func_73731_b(this.field_73882_e.field_71466_p, "Packs", 75, 15, 16777215);
		func_73731_b(this.field_73882_e.field_71466_p, formatCode("l") + "Battle Music Options", this.field_73880_f - 180, 15, 16777215);

		// The parent draw comes last, so the buttons and slider appear above the panel.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		//render clicked spot
		if(lastClickX > 0 && Mouse.isButtonDown(0)){
			// Raw LWJGL mouse coordinates are halved and Y is flipped from the bottom-left origin
			// to place the marker.
			this.field_73886_k.func_78276_b("x", Mouse.getX()/2-3, this.field_73881_g-(Mouse.getY())/2-5, 16777215);
			
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {

		// Clicks left of x=165 are checked against four 30-pixel bands starting at y=50, each 38
		// pixels apart.
		if (mouseX < (12 + 153)) {
			for (int i = 0; i < 4; i++) {
				if (mouseY > (50 + (i * 38)) && mouseY < (80 + (i * 38))) {
					// The clicked band maps to a list index relative to the anchor; for example,
					// with selectionOffset 2, band 2 selects theme 5 and moves the anchor to 3.
					currentSelection = selectionOffset + 1 + i;
					int amt = 2;
					// Picking theme 0 from the first band sets the anchor to -1, the same top
					// position the constructor uses.
					if (i == 0 && currentSelection == 0) amt = 1;
					selectionOffset = currentSelection - amt;
					
					// The anchor goes no further than the last one the arrow keys reach, which puts
					// the last row in the fourth band, nor above the top position -1.
					if(selectionOffset > ProxyClient.config.themes.size()-5){
						selectionOffset = Math.max(ProxyClient.config.themes.size()-5, -1);
					}					
				}
			}
		}

		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	public int lastClickX = 0;
	public int lastClickY = 0;
	
	@Override
	protected void func_73879_b(int mouseX, int mouseY, int clickedMouseButton){
		
		// While the list is still sliding, the release position is not recorded, so a later drag
		// compares against the older position.
		if(listOffset!=selectionOffset*38)
			return;
		
		lastClickX = mouseX;
		lastClickY = mouseY;
		
		super.func_73879_b(mouseX, mouseY, clickedMouseButton);
	}

	@Override
	protected void func_85041_a(int mouseX, int mouseY, int mouseButton, long timeSinceLastClick)
	{
        // Drags are ignored until the slide animation has finished.
        if(listOffset!=selectionOffset*38){
            System.out.println("No can do!");
            return;
        }
        // dragging over the pack list moves the selection by one step
        if (mouseX < (12 + 153) && mouseY % 8 == 0) {
            // Direction is taken from the last recorded y, and a step is taken only on y values
            // divisible by 8: dragging up selects the next theme and dragging down the previous
            // one, with the same scroll rules as the arrow keys.
            if (mouseY < lastClickY) {
                if (currentSelection + 1 < ProxyClient.config.themes.size())
                    currentSelection = currentSelection + 1;
                if (currentSelection > selectionOffset + 2 && currentSelection < ProxyClient.config.themes.size() - 2)
                    selectionOffset++;
            } else if (mouseY > lastClickY) {
                if (currentSelection > 0)
                    currentSelection = currentSelection - 1;
                if (currentSelection < selectionOffset + 2 && currentSelection > 0)
                    selectionOffset--;
            }

        }
        // The position is recorded for every drag event, even ones that don't step, so each
        // comparison uses the latest pointer position.
        lastClickX = mouseX;
        lastClickY = mouseY;
        super.func_85041_a(mouseX, mouseY, mouseButton, timeSinceLastClick);
	}

	@Override
	public boolean func_73868_f() {
		return true;
	}

}
