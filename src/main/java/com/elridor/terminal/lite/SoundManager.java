/*
 * Plays short sound effects through a SoundPool. init loads a fixed set of files from the sounds/
 * asset folder, each keyed by the hashCode of its file name, and reads the "play_sounds"
 * preference. playSound looks a sound up by the same key and plays it at the music stream's
 * current volume, playSoundDelayed schedules it on a timer, and release frees the pool and stops
 * the timer. Before init, playSound returns 0 because soundsEnabled defaults to false, while the
 * other methods need the objects init creates.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseIntArray;

import com.elridor.terminal.engine.TerminalException;

import java.io.IOException;
import java.util.Timer;

public final class SoundManager
{
    private SoundPool soundPool;
    private AudioManager audioManager;
    private Timer timer;
    private boolean soundsEnabled;
    /**
     * Maps a file name's hashCode to its pool id, so playSound must pass exactly the name used
     * when loading.
     */
    private SparseIntArray soundIds;

    SoundManager()
    {
    }

    public static SoundManager getInstance()
    {
        return MessageHandlerHolder.handler;
    }

    private void loadSound(AssetManager assetManager, String sound)
    {
        try
        {
            int soundId = this.soundPool.load(
                    assetManager.openFd("sounds/" + sound), 1);

            // If the file cannot be opened, only a warning is logged and no entry is added, so a
            // later playSound of that name throws.
            soundIds.put(sound.hashCode(), soundId);
        }
        catch (IOException e)
        {
            Log.w(getClass().getName(), "Could not load sound " + sound,
                    e);
        }
    }

    public final int playSound(String theSound)
    {
        int result = 0;

        // When sounds are off this returns 0 before the sound bank is even checked.
        if (!this.soundsEnabled)
        {
            return 0;
        }
        if ((this.soundIds == null) || (this.soundIds.size() == 0))
        {
            throw new TerminalException(
                    "The SoundBank is empty. Has the SoundManager been properly initialized?");
        }
        // The volume is the music stream's current share of the maximum, from 0 to 1.
        float curVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example a current volume of 6 with a maximum of 15 gives 0.4.
        float volume = curVolume / maxVolume;

        int soundId = soundIds.get(theSound.hashCode());

        // SparseIntArray.get returns 0 for a missing key, which marks a sound that was never
        // loaded.
        if (soundId == 0)
        {
            throw new TerminalException(
                    "The sound asset " + theSound + " has not been loaded correctly.");
        }
        // Plays at equal left and right volume, priority 1, no loop and normal rate, and returns
        // the stream id that stopSound accepts.
        result = this.soundPool.play(soundId, volume, volume, 1, 0, 1.0F);

        return result;
    }

    public final void stopSound(int streamId)
    {
        this.soundPool.stop(streamId);
    }

    public final void init(Activity activity)
    {
        this.audioManager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));

        // At most 4 streams play at once, all on the music stream.
        this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 1);
        this.soundIds = new SparseIntArray();
        this.timer = new Timer();

        // While the activity is shown, the hardware volume keys adjust the music stream these
        // sounds use.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        AssetManager assetManager = activity.getAssets();

        loadSound(assetManager, "prot_move_1.mp3");
        loadSound(assetManager, "prot_move_2.mp3");
        loadSound(assetManager, "cheer.mp3");
        loadSound(assetManager, "laser.mp3");
        loadSound(assetManager, "damage_received.mp3");
        loadSound(assetManager, "choose_card.mp3");
        loadSound(assetManager, "rotate_level.mp3");
        loadSound(assetManager, "go_button.mp3");
        loadSound(assetManager, "reset_queue.mp3");
        loadSound(assetManager, "door.mp3");
        loadSound(assetManager, "death.mp3");
        loadSound(assetManager, "switch.mp3");
        loadSound(assetManager, "achievement.mp3");

        // Read only here, so a change to the preference applies at the next init.
        this.soundsEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("play_sounds", true);
    }

    public final void playSoundDelayed(String sound, long delay)
    {
        // The timer fires on its own thread, and the task carries this manager and the sound name.
        this.timer.schedule(new DelayedCallTask(this, sound), delay);
    }

    public final void release()
    {
        this.soundPool.release();
        // After cancel the timer rejects new tasks, so playSoundDelayed needs a fresh init after
        // release.
        this.timer.cancel();
        this.timer.purge();
    }
}
