/*
 * Creating a Music starts its own daemon thread, so playback begins inside the constructor. run
 * decodes the input to 16-bit signed little-endian PCM at the track's sample rate and channel
 * count. It writes the audio to a SourceDataLine in 4096-byte chunks and reads the owning Stream's
 * volume again before each chunk. Setting isFinished from another thread, as Stream.stop does,
 * ends the loop after the current chunk.
 */
package tornetec.sound;

import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays an Ogg Vorbis track on its own thread, at its stream's volume.
 */
public class Music implements Runnable
{
	private static boolean noLineTold = false;
	/** True once the track has ended or been stopped. */
	public volatile boolean isFinished = false;
	private InputStream in;
	private Stream stream;

	public Music(InputStream in, Stream stream)
	{
		this.in = in;
		this.stream = stream;
		Thread thread = new Thread(this, "BattleMusic track");
		thread.setDaemon(true);
		thread.start();
	}

	public void run()
	{
		try
		{
			AudioInputStream ogg = AudioSystem.getAudioInputStream(in);
			// Frame size is channels × 2 bytes for 16 bits: stereo gives 4-byte frames. The final
			// false selects little-endian.
			AudioFormat format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, ogg.getFormat().getSampleRate(), 16, ogg.getFormat().getChannels(), ogg.getFormat().getChannels() * 2, ogg.getFormat().getSampleRate(), false);
			AudioInputStream pcm = AudioSystem.getAudioInputStream(format, ogg);
			SourceDataLine line;
			try
			{
				line = AudioSystem.getSourceDataLine(format);
				line.open(format);
			}
			catch (Exception e)
			{
				// The static flag means the message prints once per JVM, however many tracks fail
				// to get a line.
				if (!noLineTold)
					System.out.println("BattleMusic: no audio line to play on: " + e);
				noLineTold = true;
				return;
			}
			FloatControl gain = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
			line.start();
			byte[] buffer = new byte[4096];
			for (int read = pcm.read(buffer); read != -1 && !isFinished; read = pcm.read(buffer))
			{
				// Clamped because FloatControl.setValue throws outside its range. A volume below
				// the control's minimum is set to that minimum.
				gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), stream.volume)));
				line.write(buffer, 0, read);
			}
			// Drains only on a natural end, so a stopped track does not wait for its buffered
			// audio.
			if (!isFinished)
				line.drain();
			line.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Set in finally so anyone polling sees the track as ended even after a decode error
			// or a missing line.
			isFinished = true;
			try
			{
				in.close();
			}
			catch (Exception e)
			{
			}
		}
	}
}
