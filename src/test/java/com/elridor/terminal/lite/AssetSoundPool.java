/*
 * Host stand-in for the device's sound decoder: Robolectric's SoundPool loads sounds by path or
 * resource only, while the app loads them from asset file descriptors (SoundManager.loadSound), so
 * every id there would be 0 and each sound the player hears would throw. Here each sound loaded
 * from a descriptor gets its own id, as on a device, and the ids played are kept.
 */
package com.elridor.terminal.lite;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class AssetSoundPool extends ShadowSoundPool
{
	private int lastId;

	/** The ids of the sounds played, in order. */
	public final List<Integer> played = new ArrayList<>();

	@Implementation
	protected int _load( FileDescriptor fd, long offset, long length, int priority )
	{
		// Ids start at 1 and rise by one per load, so every descriptor loaded gets its own
		// non-zero id. The counter belongs to this shadow, so each SoundPool counts on its own.
		return ++lastId;
	}

	@Override
	protected int _play( int soundId, float leftVolume, float rightVolume, int priority, int loop,
			float rate )
	{
		// The id is recorded before delegating, so the list keeps every requested play in call
		// order, whatever the base call returns.
		played.add( soundId );
		return super._play( soundId, leftVolume, rightVolume, priority, loop, rate );
	}
}
