/*
 * Checks the older settings screen's pack arrows and its save button by clicking fixed
 * coordinates, so the checks depend on that screen's layout. Also checks WebReader against a local
 * HttpServer.
 */
package tornetec.battlemusic;

import static org.junit.Assert.*;

import net.minecraft.client.gui.Input;
import net.minecraft.util.ResourceLocation;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import tornetec.battlemusic.core.ProxyClient;

public class OldScreenTest
{
	@Test
	public void arrowsMoveTheSelectionAndSaveSwitchesThePack() throws Exception
	{
		TestGame.start();
		GuiBattleMusicOld screen = new GuiBattleMusicOld(0);
		TestGame.mc.func_71373_a(screen);
		TestGame.frames(1);
		int banner = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		TestGame.mc.func_110434_K().func_110577_a(new ResourceLocation("battlemusic", "battlemusicicon.png"));
		// The texture bound after the frame must equal the one the icon resource binds, so the
		// screen ends its drawing with that icon bound.
		assertEquals(GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D), banner);
		Input.click(screen, 410, 135);
		assertEquals(1, GuiBattleMusicOld.currentSelection);
		Input.click(screen, 200, 210);
		assertNull(TestGame.mc.field_71462_r);
		assertEquals(1, ConfigManager.currentPack);
		assertTrue(ProxyClient.mainStream.currentPack.endsWith("Sharp Tones.zip"));
	}

	@Test
	public void webReaderGivesALineOrUnavailable() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws java.io.IOException
			{
				byte[] body = "http://localhost/themes\nsecond\n".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/themeget.txt";
		assertEquals("second", new WebReader(url).getLine(1));
		// Indexes are zero-based, so 1 is "second". Index 2 is past the end, and the null line
		// gives "unavailable". After stop, the connection fails with an IOException, which also
		// gives "unavailable".
		assertEquals("unavailable", new WebReader(url).getLine(2));
		server.stop(0);
		assertEquals("unavailable", new WebReader(url).getLine(0));
	}
}
