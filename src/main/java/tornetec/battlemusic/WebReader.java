package tornetec.battlemusic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads one line of a web page.
 */
public class WebReader
{
	public String url;

	public WebReader(String url)
	{
		this.url = url;
	}

	/**
	 * The line at that index, or "unavailable" when the page or the line can't be read.
	 */
	public String getLine(int index)
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			try
			{
				String line = null;
				for (int i = 0; i <= index; i++)
					line = reader.readLine();
				if (line != null)
					return line;
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException e)
		{
		}
		return "unavailable";
	}
}
