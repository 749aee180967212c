/*
 * Shows a settings screen with a music volume slider and a row of theme packs, of which at most
 * four are visible at once. The arrow buttons move the static currentSelection and shift
 * selectionOffset so that the selection stays inside the visible window. The bottom button has two
 * roles. When a normal pack is selected, it saves VolumeSlider.mainVolume and the chosen pack to
 * the config. When the get-more entry is selected, it opens a theme download page instead.
 * Changing the pack restarts the current track through ProxyClient.mainStream from the new pack's
 * directory.
 */
package tornetec.battlemusic;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import tornetec.battlemusic.core.ProxyClient;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiBattleMusicOld extends GuiScreen {

	public VolumeSlider volumeSlider;
	public GuiButton saveBtn;

	public int selectionOffset = 0;
	/**
	 * Static, so the highlighted pack stays the same between openings of this screen;
	 * isGetMoreThemesSelected resets it to 0 when its lookup fails.
	 */
	public static int currentSelection = 0;

	/**
	 * The first line fetched by openThemeBrowser, kept for the rest of the run; null means it has
	 * not been fetched yet.
	 */
	public static String result = null;

	/**
	 * Starting selectionOffset at the saved pack makes that pack the leftmost of the four visible
	 * entries.
	 */
	public GuiBattleMusicOld(int indexSelected) {
		ProxyClient.config.loadThemes();
		currentSelection = ConfigManager.currentPack;
		selectionOffset = currentSelection;

	}

	@Override
	public void func_73866_w_()
	{
		// The slider takes maxVolume scaled into 0..1 by dividing by 80; ids 0 to 3 are the ones
		// func_73875_a dispatches on.
		this.volumeSlider = new VolumeSlider(0, this.field_73880_f / 2 - 80, 75, ProxyClient.config.maxVolume+"", ProxyClient.config.maxVolume / 80.0F);
		this.saveBtn = new GuiButton(1, this.field_73880_f / 2 - 100, this.field_73881_g - 40, "Save and Return");

		this.field_73887_h.add(this.volumeSlider);
		this.field_73887_h.add(this.saveBtn);
		// Button 2 steps right and button 3 steps left; they sit at the right and left screen
		// edges, level with the pack images.
		this.field_73887_h.add(new GuiButton(2, this.field_73880_f - 20, this.field_73881_g/2 + 10, 12, 20, ">"));
		this.field_73887_h.add(new GuiButton(3, 10, this.field_73881_g/2 + 10, 12, 20, "<"));
		super.func_73866_w_();
	}

	/**
	 * Returns at once if the selection is already the saved pack; otherwise it switches playback
	 * first and then persists the index.
	 */
	public void setCurrentTheme(){
		if(ConfigManager.currentPack == currentSelection ){
			return;
		}
		// -70 is only a fallback: the volume is read only if music was playing, and written back
		// only if a stream is playing after the switch.
		float volume=-70;
		if(ProxyClient.mainStream.mainMusic != null){
			volume = ProxyClient.mainStream.volume;
			ProxyClient.mainStream.stop(false);
		}
		// Replaying lastTheme after changing currentPack restarts the same theme from the new
		// pack's directory; an empty lastTheme leaves nothing playing.
		ProxyClient.mainStream.currentPack = ProxyClient.config.themes.get(currentSelection).baseDir;
		if(ProxyClient.mainStream.lastTheme.length() > 0){
			ProxyClient.mainStream.play(ProxyClient.mainStream.lastTheme, false);
		}
		if(ProxyClient.mainStream.mainMusic != null){
			ProxyClient.mainStream.volume= volume;
		}

		// The static ConfigManager.currentPack is updated together with the saved value, so the
		// early return above matches the next time this runs.
		ProxyClient.config.loadConfig();
		ProxyClient.config.config.get("main", "currentPack", 0).set(currentSelection);
		ConfigManager.currentPack = currentSelection;
		ProxyClient.config.config.save();

	}

	public void openThemeBrowser(){
		// Only the first call reads from the web; later calls reuse the cached line, including the
		// two fixed words checked below.
		if(result == null){
			result = new WebReader("https://files.example/mods/battlemusic/themeget.txt").getLine(0);
		}
		if(result.equals("unavailable")){
			field_73882_e.func_71373_a(null);
			field_73882_e.field_71439_g.func_71035_c("§4Unavailable at this time, sorry!");
			return;
		}
		if(result.equals("soon")){
			field_73882_e.func_71373_a(null);
			field_73882_e.field_71439_g.func_71035_c("§4Coming soon, Nothing there yet!");
			return;
		}
		// Any other line is used as the page address; a malformed address only prints a stack
		// trace and leaves the screen open.
		String url = result;
		boolean working = true;
		if(Desktop.isDesktopSupported())
		{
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
			// Without desktop browsing, or when the browser fails to open, the screen is dismissed
			// and the address is shown in chat instead.
			field_73882_e.func_71373_a(null);
			field_73882_e.field_71439_g.func_71035_c("BattleMusic: §4Could not open Browser!");
			field_73882_e.field_71439_g.func_71035_c("Visit §a" + url+ "§f to download theme packs!");
		}

	}

	@Override
	protected void func_73875_a(GuiButton button) {

		//store the volume in the config
		if(button.field_73741_f == 1)
		{
			if(!isGetMoreThemesSelected()){
				// The volume is written under auto/master, saved, and then read back into
				// maxVolume with 80.0 as the fallback, so the next VolumeSlider starts from the
				// stored value.
				ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).set(VolumeSlider.mainVolume);
				ProxyClient.config.config.save();
				ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).getDouble(80.0);
				setCurrentTheme();
				field_73882_e.func_71373_a(null);
			}
			else{
				openThemeBrowser();
			}
		}
		if(button.field_73741_f == 2){
			if(currentSelection+1 < ProxyClient.config.themes.size()){
				currentSelection++;
			}
			// Scrolls the four-wide window once the selection passes its right end: with offset 0,
			// moving to index 4 makes 4 > 0 + 3 true, so offset becomes 1 and indices 1 to 4 are
			// shown.
			if(currentSelection > selectionOffset + 3){
				selectionOffset++;
			}
		}
		if(button.field_73741_f == 3){
			if(currentSelection > 0){
				currentSelection--;
			}
			// Mirror of the right step: selecting index 2 while offset is 3 moves the window back
			// to start at 2.
			if(currentSelection < selectionOffset){
				selectionOffset--;
			}
		}
		super.func_73875_a(button);
	}

	public boolean isGetMoreThemesSelected(){
		boolean selected = false;
		try{
			if(ProxyClient.config.themes.get(currentSelection) != null && (ProxyClient.config.themes.get(currentSelection) instanceof ThemesGetMore)){
				selected = true;
			}
		}catch(Exception e){
			// If the lookup throws, for example because the selection is past the end of a shorter
			// theme list, both indices fall back to the first pack and false is returned.
			currentSelection = 0;
			selectionOffset = 0;
		}
		return selected;
	}

	/**
	 * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// Escape and Enter store the slider volume the same way the save button does and close the
		// screen, but they leave a changed theme selection unapplied.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			//store the volume in the config
			ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).set(VolumeSlider.mainVolume);
			ProxyClient.config.config.save();
			ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).getDouble(80.0);

			field_73882_e.func_71373_a(null);
		}
		if (keyCode == Keyboard.KEY_RETURN)
		{
			//store the volume in the config
			ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).set(VolumeSlider.mainVolume);
			ProxyClient.config.config.save();
			ProxyClient.config.maxVolume = (float) ProxyClient.config.config.get("auto", "master", ProxyClient.config.getMaxVolume()+80.0F).getDouble(80.0);

			field_73882_e.func_71373_a(null);
		}

		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_73873_v_();
		// The bottom button's label is refreshed every frame because func_73875_a gives that
		// button two meanings.
		if(isGetMoreThemesSelected()){
			this.saveBtn.field_73744_e = "Launch Theme Browser";
		}else{
			this.saveBtn.field_73744_e = "Save and Return";
		}

		func_73731_b(field_73882_e.field_71466_p, "Music Volume:", this.field_73880_f / 2 - field_73882_e.field_71466_p.func_78256_a("Music Volume:") / 2, 63, 0xffffff);

		func_73731_b(field_73882_e.field_71466_p, "Theme Pack Selection:", this.field_73880_f / 2 - field_73882_e.field_71466_p.func_78256_a("Theme Pack Selection:") / 2, 106, 0xffffff);

		// Horizontal start of the pack row, which grows by width/4 - 10 for each drawn pack: at
		// width 320 it starts at 4, so the images sit at x 44, 114, 184 and 254.
		int offset = this.field_73880_f/16 - 16;
		Tessellator tessellator = Tessellator.field_78398_a;

		for(int i=selectionOffset;i<ProxyClient.config.themes.size();i++){
			if(i - selectionOffset < 4){//limit display
				Theme theme = ProxyClient.config.themes.get(i);
				GL11.glPushMatrix();
				try{
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					// The get-more entry loads no pack.png here.
					if(!(theme instanceof ThemesGetMore)){
						GL11.glBindTexture(GL11.GL_TEXTURE_2D, Helper.loadTexture(theme, "pack.png" ));
					}

					//draw the pack image
					GL11.glTranslatef(40 + offset, this.field_73881_g / 2, 0);
					// Inside the translation to the pack's slot, a 32 by 32 textured quad is drawn
					// with its corner at the slot origin.
					GL11.glPushMatrix();
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					tessellator.func_78382_b();
					tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
					tessellator.func_78374_a(0, 32, 0.0D, 0, 1);
					tessellator.func_78374_a(32, 32, 0.0D, 1, 1);
					tessellator.func_78374_a(32, 0, 0.0D        , 1, 0);
					tessellator.func_78374_a(0,        0, 0.0D, 0, 0);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
					// The selected pack is drawn again as a 40 by 40 quad shifted 4 pixels up and
					// left, so it looks enlarged around the same center.
					if(i==currentSelection){
						GL11.glPushMatrix();
						GL11.glTranslatef(-4, -4, 0);
						GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
						tessellator.func_78382_b();
						tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
						tessellator.func_78374_a(0, 40, 0.0D, 0, 1);
						tessellator.func_78374_a(40, 40, 0.0D, 1, 1);
						tessellator.func_78374_a(40, 0, 0.0D        , 1, 0);
						tessellator.func_78374_a(0,        0, 0.0D, 0, 0);
						tessellator.func_78381_a();
						GL11.glPopMatrix();
					}
				}catch(Exception e){
					// A failed texture load or draw is only printed, and the name is still drawn
					// for that slot.
					e.printStackTrace();
				}
				int color= 0xffffff;
				if(i==currentSelection){
					color = 0xffff00;
				}
				// The name is centered on the 32-pixel image at x 16 and placed 40 pixels down, in
				// yellow for the selection; the slot translation is popped only after this.
				this.func_73731_b(field_73882_e.field_71466_p, theme.name, 16 - field_73882_e.field_71466_p.func_78256_a(theme.name) / 2, 40, color);

				offset += this.field_73880_f/4 - 10;
				GL11.glPopMatrix();
			}
		}

		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// The banner's corner is placed at half the width minus 170.5, on the top edge.
		float x = this.field_73880_f / 2 - 170.5f, y = 0;
		
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glTranslatef(x, y, 0);
		// Scaled by two, the 256 by 256 region drawn below covers 512 by 512 screen pixels and is
		// alpha-blended.
		GL11.glScalef(2.0f, 2.0f, 2.0f);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1f);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
		field_73882_e.func_110434_K().func_110577_a(new ResourceLocation("battlemusic", "battlemusicicon.png"));
		int w=256,h=256;
		this.func_73729_b(0,0,1,1,w,h);
		GL11.glPopMatrix();


		// Drawing the buttons last puts them on top of the pack row and the banner.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}


	/**
	 * Called when the mouse is clicked.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		// These mouse handlers and the pause query only forward to GuiScreen unchanged.
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	/**
	 * Called when the mouse is moved or a mouse button is released.  Signature: (mouseX, mouseY, which) which==-1 is
	 * mouseMove, which==0 or which==1 is mouseUp
	 */
	@Override
	protected void func_73879_b(int mouseX, int mouseY, int clickedMouseButton)
	{
		super.func_73879_b(mouseX, mouseY, clickedMouseButton);
	}

	/**
	 * Called when the mouse is clicked and mouse movement occurs or when a mouse button is released.  Args : mouseX,
	 * mouseY, clickedMouseButton, timeSinceMouseClick
	 */
	@Override
	protected void func_85041_a(int mouseX, int mouseY, int mouseButton, long timeSinceLastClick)
	{
		super.func_85041_a(mouseX, mouseY, mouseButton, timeSinceLastClick);
	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in single-player
	 */
	@Override
	public boolean func_73868_f()
	{
		return super.func_73868_f();
	}
}
