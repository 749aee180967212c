/*
 * Drives the battle music with TestGame ticks and checks the BattleStream's chosen track
 * (lastTheme), its volume and its playing Music. The tests spawn mobs near the player, change
 * dimension and remove the world. Each test first calls TestGame.start, which runs the mod's setup
 * again on a new game folder, so static state in ProxyClient and ConfigManager is rebuilt.
 */
package tornetec.battlemusic;

import static org.junit.Assert.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

import org.junit.Test;

import tornetec.battlemusic.core.BattleStream;
import tornetec.battlemusic.core.ProxyClient;
import tornetec.sound.Music;

public class MusicTest
{
	private static World world()
	{
		return TestGame.mc.field_71441_e;
	}

	/** Ticks until the track stops; the stand-in sound card plays faster than real time. */
	private static void fadeOut()
	{
		// The 2000-tick cap makes a track that never stops fail the following assertNull instead
		// of hanging the test.
		for (int i = 0; i < 2000 && ProxyClient.mainStream.mainMusic != null; i++)
			TestGame.ticks(1);
	}

	@Test
	public void nearMobStartsBattleMusicWhichRisesThenFadesAndStops() throws Exception
	{
		TestGame.start();
		BattleStream stream = ProxyClient.mainStream;
		EntityZombie zombie = TestGame.spawn(new EntityZombie(world()), 6, 6);
		TestGame.ticks(1);
		assertEquals("overworld.ogg", stream.lastTheme);
		Music playing = stream.mainMusic;
		// new String gives a distinct object with equal text, so assertSame checks that play
		// matches names by value and does not restart a track that is already playing.
		stream.play(new String("overworld.ogg"), true);
		assertSame(playing, stream.mainMusic);
		stream.volume = -20F;
		TestGame.ticks(1);
		// With the mob still near, one tick must raise the volume by 0.5, from -20 to -19.5.
		assertEquals(-19.5F, stream.volume, 0F);

		zombie.func_70106_y();
		TestGame.ticks(1);
		// Once the zombie is removed, one tick must lower it by 0.5, back to -20.
		assertEquals(-20F, stream.volume, 0F);
		fadeOut();
		assertNull(stream.mainMusic);
	}

	@Test
	public void netherPlaysItsOwnTrack() throws Exception
	{
		TestGame.start();
		TestGame.mc.field_71439_g.field_71093_bK = -1;
		TestGame.spawn(new EntityZombie(world()), 6, 6);
		TestGame.ticks(1);
		assertEquals("nether.ogg", ProxyClient.mainStream.lastTheme);
	}

	@Test
	public void bossesSetTheVolumeByDistance() throws Exception
	{
		TestGame.start();
		TestGame.spawn(new EntityWither(world()), 50, 0);
		TestGame.ticks(1);
		assertEquals("wither.ogg", ProxyClient.mainStream.lastTheme);
		// The expected -10 at these boss distances is below the default ceiling of 0. Once
		// ignoreDragonDistance is set, the dragon gives the full 0.
		assertEquals(-10F, ProxyClient.mainStream.volume, 0F);

		TestGame.start();
		TestGame.mc.field_71439_g.field_71093_bK = 1;
		TestGame.spawn(new EntityDragon(world()), 0, 100);
		TestGame.ticks(2);
		assertEquals("dragon.ogg", ProxyClient.mainStream.lastTheme);
		assertEquals(-10F, ProxyClient.mainStream.volume, 0F);
		ProxyClient.config.ignoreDragonDistance = true;
		TestGame.ticks(1);
		assertEquals(0F, ProxyClient.mainStream.volume, 0F);
	}

	/**
	 * Spawns at 5,5 in the current world and reports whether one tick started a track. Calling it
	 * again with the same mob adds that mob again.
	 */
	private static boolean musicFor(Entity mob) throws Exception
	{
		TestGame.spawn(mob, 5, 5);
		TestGame.ticks(1);
		return ProxyClient.mainStream.mainMusic != null;
	}

	@Test
	public void onlyListedLivingMobsThatSeeThePlayerAndAngryPigmenCount() throws Exception
	{
		TestGame.start();
		EntityPigZombie pigman = new EntityPigZombie(world());
		assertFalse(musicFor(pigman));
		pigman.func_70835_c(TestGame.mc.field_71439_g);
		assertTrue(musicFor(pigman));

		TestGame.start();
		EntityZombie dead = new EntityZombie(world());
		dead.func_70106_y();
		assertFalse(musicFor(dead));

		TestGame.start();
		world().func_94575_c(2, 65, 2, 1);
		assertFalse(musicFor(new EntityZombie(world())));
		world().func_94575_c(2, 65, 2, 0);
		// Replacing the static list with Creeper alone leaves Zombie unlisted, and it stays that
		// way until the next start reloads the config.
		ConfigManager.hostileMobs = new String[] { "Creeper" };
		assertFalse(musicFor(new EntityZombie(world())));
	}

	@Test
	public void volumeIsClampedAndMissingTracksPlayNothing() throws Exception
	{
		TestGame.start();
		BattleStream stream = ProxyClient.mainStream;
		stream.play("overworld.ogg", true);
		stream.volume(5F);
		assertEquals(0F, stream.volume, 0F);
		stream.volume(-90F);
		// Both requests are clamped, 5 down to the ceiling of 0 and -90 up to -70, so the test
		// holds volume to the range -70 to 0.
		assertEquals(-70F, stream.volume, 0F);

		stream.stop(false);
		// The zip name "Bare.zip" sorts ahead of the sample packs, so the reloaded list puts it at
		// index 0. It has no tracks, so play must leave mainMusic null.
		TestGame.barePack("Bare.zip");
		ProxyClient.config.loadThemes();
		stream.currentPack = ProxyClient.config.themes.get(0).baseDir;
		stream.play("overworld.ogg", true);
		assertNull(stream.mainMusic);
	}

	@Test
	public void withNoWorldTheMusicFadesByOneATickAndStops() throws Exception
	{
		TestGame.start();
		TestGame.spawn(new EntityZombie(world()), 6, 6);
		TestGame.ticks(1);
		TestGame.mc.func_71403_a(null);
		float volume = ProxyClient.mainStream.volume;
		TestGame.ticks(1);
		// With no world, each tick must lower the volume by exactly 1.
		assertEquals(volume - 1F, ProxyClient.mainStream.volume, 0F);
		fadeOut();
		assertNull(ProxyClient.mainStream.mainMusic);
	}

	@Test
	public void aLoopingTrackThatEndsStartsAgain() throws Exception
	{
		TestGame.start();
		TestGame.spawn(new EntityZombie(world()), 6, 6);
		TestGame.ticks(1);
		Music first = ProxyClient.mainStream.mainMusic;
		// Waits up to 200 × 50 ms = 10 s of real time with no ticks run, so the replacement track
		// has to come from the stream's own thread.
		for (int i = 0; i < 200 && ProxyClient.mainStream.mainMusic == first; i++)
			Thread.sleep(50);
		assertTrue(first.isFinished);
		assertNotNull(ProxyClient.mainStream.mainMusic);
		assertNotSame(first, ProxyClient.mainStream.mainMusic);
		assertEquals("overworld.ogg", ProxyClient.mainStream.lastTheme);
	}
}
