/*
 * Keeps one looping music track, read from an entry of the current theme's zip through
 * Helper.getZipStream, and holds the volume that other classes raise, lower and read. play opens a
 * track or reopens a finished one, and the run thread replays lastTheme whenever a looping track
 * finishes. The fields volume, mainMusic, loop and lastTheme are shared with TickerClient and
 * FightOverlay, which read and change them directly on each tick.
 */
package tornetec.battlemusic.core;

import java.io.BufferedInputStream;
import java.io.InputStream;

import tornetec.battlemusic.Helper;
import tornetec.sound.Music;
import tornetec.sound.Stream;

public class BattleStream extends Stream
{
	/**
	 * Starts at volume -10 with looping on, so run() keeps replaying the last theme.
	 */
	public BattleStream(String musicFile, String soundFile)
	{
		super(musicFile, soundFile);
		volume = -10F;
		loop = true;
	}
	
	/**
	 * Entry name of the last track that was opened; play compares the requested file against it,
	 * and it stays empty until the first play succeeds.
	 */
	public String lastTheme = "";
	public String currentPack = "";
	/**
	 * Resets volume to -10 after the base stop, so a track stopped by fading does not leave the
	 * next one near the -70 floor.
	 */
	public boolean stop(boolean fadeOut)
	{
		boolean value = super.stop(fadeOut);
		volume = -10F;
		return value;
	}
	
	@Override
	public void run() 
	{
		// Polls every 20 ms and replays lastTheme once a looping track ends. Exceptions are
		// swallowed so this thread never exits.
		while (true) 
		{
			try
			{
				if (mainMusic.isFinished && loop)
				{
					play(lastTheme, false);
				}
				Thread.sleep(20);
			}
			catch (Exception e)
			{		
			}
		}
	}
	
	
	

	
	/**
	 * Each call lowers the volume by 0.5 and stops once it falls below -70; from 0 that takes 141
	 * calls (0 - 141 * 0.5 = -70.5).
	 */
	public void fadeToStop()
	{
		if (mainMusic == null)
		{
			return;
		}
		if (!mainMusic.isFinished)
		{
			volumeDown();
			if (volume < -70F)
			{
				stop(false);
			}
		}
	}
	
	/**
	 * Clamps to the range -70 to 0, so 5 becomes 0 and -100 becomes -70; the call does nothing
	 * when no track exists.
	 */
	public void volume(float newVol)
	{
		if (mainMusic == null)
		{
			return;
		}
		
		if (newVol > 0.0f)
			newVol = 0.0f;
		if (newVol < -70)
		{
			newVol = -70;
		}
		volume = newVol;
	}
	
	/**
	 * Steps by 0.5 only while below the configured maximum, so it can end up to 0.5 above it, for
	 * example -3.5 becomes -3.0 when the maximum is -3.2.
	 */
	public void volumeUp()
	{
		if (mainMusic == null)
		{
			return;
		}
		
		if (volume < ProxyClient.config.getMaxVolume())
		volume += 0.5F;
	}
	
	/**
	 * The -79 limit lets the volume pass volume()'s -70 floor, which fadeToStop needs before it
	 * can stop the track.
	 */
	public void volumeDown()
	{
		if (mainMusic == null)
		{
			return;
		}
		
		
		if (volume > -79F)
		volume -= 0.5F;
	}
	
	public void play(String file, boolean setVol)
	{
		if (mainMusic != null && !mainMusic.isFinished)
		{
			if (file.equals(lastTheme) && !loop)
			{
			}	
		}
		// Asking for a different file drops the current track; asking for the same file while it
		// plays leaves it untouched.
		if (mainMusic != null && !file.equals(lastTheme))
		{
			stop(false);
			mainMusic = null;
		}
		if (mainMusic == null)
		{
			try
			{				
				if (setVol) 
				volume = -50F;
				
				InputStream filein = null;
				try
				{
					filein = Helper.getZipStream(Helper.getCurrentTheme(), file);
				}
				catch (Exception e)
				{
					
				}
				
				// A missing entry or a failed lookup returns with no track and lastTheme
				// unchanged, and with setVol the volume stays at -50.
				if (filein == null)
				{
					return;
				}
				
				BufferedInputStream in = new BufferedInputStream(filein);
				if (setVol)
				volume = ProxyClient.config.getMaxVolume();
				mainMusic = new Music(in, this);
				lastTheme = file;
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		try
		{
			// The same file that has finished is reopened at the configured maximum, whatever
			// setVol is.
			if (mainMusic.isFinished)
			{
				volume = -70F;
				BufferedInputStream in = new BufferedInputStream(Helper.getZipStream(Helper.getCurrentTheme(), file));
				mainMusic = new Music(in, this);
				volume = ProxyClient.config.getMaxVolume();
				lastTheme = file;
			}
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
