package unnamed;

import java.time.LocalDateTime;

/**
 * One radio stream of the desktop's stream list, as read by SoundHandler2.fetchUpdates. The stream
 * plays from its audio URL; its info URL answers with the line now playing, which parseUpdates
 * reads again once the refresh interval has passed (SessionWatchdog).
 */
public final class DataEntry
{
	/** Seconds between two reads of the now-playing line. */
	private static final int REFRESH_SECONDS = 10;

	private final String imageUrl;
	private final String infoUrl;
	private final boolean featured;
	private final String audioUrl;
	private final String name;
	private String nowPlaying;
	private LocalDateTime date;

	/** The cover registered under this name, or null while it must be (re)loaded. */
	public ResourceLocation icon;
	/** The cover registered last, released by the list before the next one is loaded. */
	public ResourceLocation loadedTexture;

	public DataEntry(String imageUrl, String infoUrl, String featured, String audioUrl, String name)
	{
		this.imageUrl = imageUrl;
		this.infoUrl = infoUrl;
		this.featured = Boolean.parseBoolean(featured);
		this.audioUrl = audioUrl;
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public String getDownloadUrl()
	{
		return this.audioUrl;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public String getTitle()
	{
		return this.name;
	}

	/** The line now playing, or the stream's address until the first read answered. */
	public String getSubtitle()
	{
		return this.nowPlaying != null ? this.nowPlaying : this.audioUrl;
	}

	/** Featured streams are listed first. */
	public boolean isMandatory()
	{
		return this.featured;
	}

	/** When the now-playing line was read last; null before the first read. */
	public LocalDateTime getDate()
	{
		return this.date;
	}

	public int getSortOrder()
	{
		return REFRESH_SECONDS;
	}

	/** Starts this stream (SoundHandler2 stops the one that plays first). */
	public void toggle()
	{
		SoundHandler2.reset();
		SoundHandler2.load(this.audioUrl);
	}

	/** Reads the now-playing line from the info URL; a failed read keeps the last one. */
	public void parseUpdates()
	{
		String line = SoundHandler2.readUrl(this.infoUrl);

		if (line != null)
		{
			this.nowPlaying = line;
		}

		this.date = LocalDateTime.now();
	}
}
