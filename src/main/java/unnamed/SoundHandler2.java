/*
 * Fetches a list of stream entries as JSON from a configured URL and plays one MP3 stream at a
 * time on a background thread. The class lock guards all player state. A session counter lets
 * reset discard a player whose stream opens after reset was called. When a player already exists,
 * load stops it instead of starting another.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class SoundHandler2
{
	private static volatile AudioLineOutput2 audioOutput = new AudioLineOutput2();
	private static Mp3Player mp3Player;
	private static boolean loading;
	private static int session;
	// The station list is the overlay backend's: read from the setting overlay.stations, which
	// points at this machine unless set otherwise.
	private static String dataUrl = System.getProperty("overlay.stations", "http://localhost:8026/stations.json");

	/**
	 * Any read or parse error is printed and caught, and the entries gathered so far are returned.
	 * A missing array key gives an empty list.
	 */
	public static List<DataEntry> fetchUpdates()
	{
		ResourceObjectLoader.setOpener(new ResourceStreamProvider());
		List<DataEntry> result = new ArrayList<>();

		try
		{
			String rawData = readUrl(dataUrl);
			JsonParser parser = new JsonParser();
			JsonObject root = parser.parse(rawData).getAsJsonObject();

			if (root.has(StringPool.strings[387]))
			{
				JsonArray dataArray = root.getAsJsonArray(StringPool.strings[387]);

				for (JsonElement e : dataArray)
				{
					JsonObject obj = e.getAsJsonObject();
					String odc = obj.get(StringTable2.strings[389]).getAsString();
					String buildDate = obj.get(StringPool.strings[388]).getAsString();
					String udc = obj.get(StringPool.strings[389]).getAsString();
					String audioUrl = obj.get(StringPool.strings[390]).getAsString();
					String releaseName = obj.get(StringPool.strings[391]).getAsString();

					result.add(new DataEntry(odc, udc, buildDate, audioUrl, releaseName));
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return result;
	}

	public static String readUrl(String surl)
	{
		try
		{
			URL url = new URL(surl);
			URLConnection urlConnection = url.openConnection();
			try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream())))
			{
				// Only the first line of the response is returned, so the JSON must sit on one
				// line. Any error gives null.
				return bufferedReader.readLine();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	public static synchronized void reset()
	{
		if (mp3Player != null)
		{
			mp3Player.close();
			mp3Player = null;
		}

		// Raising session makes any loader thread still opening a stream close its player instead
		// of installing it.
		session++;
		loading = false;
	}

	/** Whether a stream plays; the list shows a pause button then. */
	public static boolean isCompact()
	{
		return isPlaying();
	}

	/** Stops the stream that plays. */
	public static void toggle()
	{
		reset();
	}

	public static AudioLineOutput2 getAudioOutput()
	{
		return audioOutput;
	}

	public static synchronized boolean isPlaying()
	{
		if (mp3Player != null)
			return true;

		return false;
	}

	public static synchronized void load(String surl)
	{
		// Only reset clears loading, so after one load any further call does nothing until reset
		// runs.
		if (loading) return;

		loading = true;

		// With a player present, this call only stops it and starts nothing.
		if (mp3Player != null)
		{
			mp3Player.close();
			mp3Player = null;
		}
		else
		{
			final int id = session;
			new Thread(() ->
			{
				try
				{
					URL url = new URL(surl);
					InputStream is = url.openStream();
					// The new output is published before the player is built, so getAudioOutput
					// returns it from here on.
					audioOutput = new AudioLineOutput2();
					Mp3Player player;
					try
					{
						player = new Mp3Player(is, audioOutput);
					}
					catch (Exception ex)
					{
						// The stream is closed here only when the player can't be built; otherwise
						// it is handed to the player.
						is.close();
						throw ex;
					}
					synchronized (SoundHandler2.class)
					{
						// A reset since this load began means the player must not become current.
						if (id != session)
						{
							player.close();
							return;
						}
						mp3Player = player;
					}
					// Called after leaving the lock, so a long play call does not keep reset or
					// isPlaying waiting.
					player.play(2147483647);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}).start();
		}
	}

	private TargetChaseTask chaseTask;
}
