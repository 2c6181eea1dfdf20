package com.veltenia.brochure;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import com.veltenia.midlet.GekkoMIDlet;

/**
 * The audio player
 */
public final class AudioPlayer implements PlayerListener
{
	/**
	 * The loaded players
	 */
	private Hashtable players;

	/**
	 * Player loop flags
	 */
	private Hashtable playerFlags;

	/** The current player */
	private Player currentPlayer = null;

	/** whether the current player restarts at end of media */
	private boolean looping = false;

	/** shared flag value for looping players */
	private final Boolean trueFlag = new Boolean(true);

	/** shared flag value for non-looping players */
	private final Boolean falseFlag = new Boolean(false);

	/** cleared after an error while playing */
	private boolean audioEnabled = true;

	/** description of the last playback error */
	public String lastError = "";

	public AudioPlayer()
	{
		players = new Hashtable();
		playerFlags = new Hashtable();
	}

	/**
	 * Load a player
	 * @param loc
	 * @return
	 */
	public final Player loadPlayer(String loc)
	{
		Player player = null;

		if(isAudioSupported())
		{
			// Returns null, not the cached player, when loc is already loaded, audio is off, or
			// creation fails.
			if (players.get(loc) == null)
			{
				try
				{
					player = createPlayer("/" + loc, this);
				}
				catch (Exception e)
				{
					//already signalling error
					player = null;
				}
				catch (Error e)
				{
					//already signalling error
					player = null;
				}

				if (player != null) {
					players.put(loc, player);
					// New entries start non-looping; flags are compared by identity against
					// trueFlag, so only that instance marks a loop.
					playerFlags.put(loc, new Boolean(false));
					return player;
				}
			}
		}
		return player;
	}

	/**
	 * Play an item
	 * @param loc
	 * @return
	 */
	public final boolean playTrack(String loc)
	{
		players.get(loc);

		try
		{
			// Reset on each call; exceptions below are appended, so it reads "0" followed by the
			// message.
			lastError = "0";

			// Stop and release the previous track first; any failure is ignored and the reference
			// is always cleared.
			if(currentPlayer != null)
			{
				try
				{
					currentPlayer.stop();
					currentPlayer.deallocate();
					currentPlayer.close();
				}
				catch(MediaException e)
				{
				}
				catch(Exception e)
				{}
				finally
				{
					currentPlayer = null;
				}
			}

			looping = false;
			currentPlayer = createPlayer("/" + loc, this);
			currentPlayer.start();

			return true;
		}
		catch (Exception e)
		{
			lastError += e.toString();
		}
		catch (Error e)
		{
			// On an Error every cached player is closed and forgotten before the retry.
			Enumeration ids = players.keys();
			while (ids.hasMoreElements()) {
				String locKey = ids.nextElement().toString();
				playerFlags.put(locKey, falseFlag);
				try {
					((Player) players.get(locKey)).stop();
					((Player) players.get(locKey)).deallocate();
					((Player) players.get(locKey)).close();
				} catch (MediaException me) {
				}
			}

			players.clear();
			playerFlags.clear();

			// Clearing audioEnabled first limits this to one retry, so the recursion ends.
			if (audioEnabled) {
				audioEnabled = false;
				return playTrack(loc);
			}
			return false;
		}

		// Reached only after an exception; reports true if any other player is still active.
		if(countActive() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @param id
	 * @param pl
	 * @return
	 * @throws IOException
	 * @throws MediaException
	 */
	private static Player createPlayer(String id, PlayerListener pl)
		throws IOException, MediaException
	{
		Player p = null;
		InputStream is = null;

		is = pl.getClass().getResourceAsStream(id);

		// Every stream is treated as AMR audio, whatever the file.
		p = Manager.createPlayer(is, "audio/amr");
		p.addPlayerListener(pl);
		return p;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.microedition.media.PlayerListener#playerUpdate(javax.microedition
	 * .media.Player, java.lang.String, java.lang.Object)
	 */
	public final void playerUpdate(Player p, String event, Object eventData)
	{
		if (PlayerListener.END_OF_MEDIA.equals(event))
		{
			// With audio off only the current track is handled; looping restarts it, otherwise it
			// is closed.
			if (!isAudioSupported())
			{
				if (!looping)
				{
					p.deallocate();
					p.close();
					currentPlayer = null;
				}
				else
				{
					//restart
					try
					{
						p.prefetch();
						p.start();
					}
					catch(MediaException me)
					{
						me.printStackTrace();
					}
				}
			}
			else
			{
				Enumeration ids = players.keys();
				String locKey = null;
				boolean found = false;
				while (ids.hasMoreElements())
				{
					locKey = ids.nextElement().toString();
					if (p == players.get(locKey))
					{
						found = true;
						break;
					}
				}

				// ignore players that were not loaded through loadPlayer
				if (!found)
				{
					return;
				}

				// Looping tracks rewind to the start; others release resources but stay cached.
				if (playerFlags.get(locKey) == trueFlag) {
					try {
						p.setMediaTime(0);
						p.start();
					} catch (MediaException me) {
					}
				}
				else
				{
					try
					{
						p.deallocate();
					}
					catch(Exception e)
					{}
				}
			}
		}
	}

	/**
	 * @return
	 */
	private boolean isAudioSupported()
	{
		// && binds before ?:, so a platform name containing samsung, in any case, or disabled
		// audio gives false.
		return (GekkoMIDlet.getPlatform().toLowerCase()
				.indexOf("samsung") < 0 && audioEnabled ? isAudioSupportedCLDC11() : false);
	}

	/**
	 * @return
	 */
	private boolean isAudioSupportedCLDC11()
	{
		try
		{
			// Any class present returns false; the first missing one throws and ends the checks,
			// giving true.
			if (Class.forName("com.samsung.util.AudioClip") != null)
				return false;
			if (Class.forName("com.samsung.util.LCDLight") != null)
				return false;
			if (Class.forName("com.samsung.util.SM") != null)
				return false;
			if (Class.forName("com.samsung.util.SMS") != null)
				return false;
			if (Class.forName("com.samsung.util.Vibration") != null)
				return false;
		}
		catch(Exception e)
		{
			/*
			 * exception thrown means can't find class, so we can use midp audio
			 */
		}

		return true;
	}

	/**
	 * Stop all loaded players
	 *
	 */
	final public void stopAll() {

		if(currentPlayer != null)
		{
			try
			{
				currentPlayer.stop();
				currentPlayer.deallocate();
				currentPlayer.close();
				currentPlayer = null;
			}
			catch(MediaException e)
			{
				e.printStackTrace();
			}
		}

		// Cached players are stopped and deallocated but kept for reuse, and all lose their loop
		// flag.
		Enumeration ids = players.keys();
		while (ids.hasMoreElements()) {
			String locKey = ids.nextElement().toString();
			playerFlags.put(locKey, falseFlag);
			try {
				((Player) players.get(locKey)).stop();
				((Player) players.get(locKey)).deallocate();
			} catch (MediaException me) {
			}
		}
	}

	/**
	 * Counts the players that are started or set to loop
	 */
	public final int countActive()
	{
		int preCount = 0;
		int state;
		int result = 0;
		Enumeration ids = players.keys();

		while (ids.hasMoreElements())
		{
			String locKey = ids.nextElement().toString();

			state = ((Player) players.get(locKey)).getState();

			// count started or looping players
			if (state == Player.STARTED || playerFlags.get(locKey) == trueFlag)
				preCount++;
		}

		if (currentPlayer != null)
		{
			// count the current player if it is started or looping
			if (currentPlayer.getState() == Player.STARTED || looping)
			{
				preCount++;
			}
		}

		result = preCount;
		return result;
	}

}
