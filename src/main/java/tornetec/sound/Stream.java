package tornetec.sound;

/**
 * A player of one track at a time: the playing Music follows its volume (dB).
 */
public abstract class Stream implements Runnable
{
	public volatile float volume = 0F;
	public boolean loop = false;
	public volatile Music mainMusic;

	public Stream(String musicFile, String soundFile)
	{
	}

	/**
	 * Ends the track now (the fades are the callers' own) and tells whether one was playing.
	 */
	public boolean stop(boolean fadeOut)
	{
		Music music = mainMusic;
		mainMusic = null;
		if (music == null || music.isFinished)
			return false;
		music.isFinished = true;
		return true;
	}
}
