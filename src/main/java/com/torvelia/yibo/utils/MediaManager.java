/*
 * Wraps one shared MediaPlayer in a process-wide singleton that plays audio files by path, toggles
 * pause and resume, seeks, and reports progress to a listener. rePlay and setProgress reset the
 * player, prepare it, and start playback in onPrepared. There they record the path and listener
 * and launch an InnerAsyncTask that polls the position until isStop is set by stop() or by
 * completion. currentPlay holds the loaded path, which lets playSound and setProgress resume the
 * same file without reloading it. getDuration uses the same player, so it ends whatever was
 * playing.
 */
package com.torvelia.yibo.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;

/**
 * 音频播放的管理类
 */
public class MediaManager {
    private MediaPlayer mMediaPlayer;
    /**
     * While this is true, the poller keeps looping but publishes no positions.
     */
    private boolean isPause;
    /**
     * Ends the poller's loop. It is set by stop(), by completion, and by resume before restarting.
     */
    private boolean isStop;
    private InnerAsyncTask task;

    private OnMediaPlayerListener listener;
    /**
     * The position in ms saved at pause, which playSound seeks back to when resuming the same
     * file.
     */
    private int currentProgress;
    /**
     * An empty string means no file is loaded, so the next playSound or setProgress reloads from
     * scratch.
     */
    private String currentPlay = "";


    private static MediaManager mInstance;

    /**
     * The polling period of the progress task, in milliseconds.
     */
    private static final int INTERVAL_TIME = 300;

    private MediaManager() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Marking the player stopped lets the poller leave its loop. Clearing
                    // currentPlay and currentProgress makes the next playSound start the file from
                    // the beginning.
                    isStop = true;
                    currentPlay = "";
                    currentProgress = 0;
                    if (listener != null)
                        listener.onProgress(mMediaPlayer.getCurrentPosition());
                }
            });
        }
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same instance.
     */
    public static MediaManager getInstance() {
        if (mInstance == null) {
            synchronized (MediaManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaManager();
                }
            }
        }
        return mInstance;
    }

    public void setProgress(final String filePath, final int progress, final OnMediaPlayerListener listener) {
        // A different file (or no loaded file) is reloaded. The same file is only sought and
        // restarted, without starting a new poller.
        if (currentPlay.equals("") || !currentPlay.equals(filePath)) {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(filePath);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Seeking before start makes playback begin at progress ms.
                        mMediaPlayer.seekTo(progress);
                        mp.start();
                        currentPlay = filePath;
                        MediaManager.this.listener = listener;
                        isStop = false;
                        isPause = false;
                        if (listener != null) {
                            listener.onStart();
                        }
                        task = new InnerAsyncTask();
                        task.execute(0);
                    }
                });
                mMediaPlayer.prepare();
            } catch (IOException e) {
                // A bad path or an unreadable file is only logged, and the listener hears nothing.
                e.printStackTrace();
            }
        } else {
            mMediaPlayer.seekTo(progress);
            mMediaPlayer.start();
            isPause = false;
            if (listener != null)
                listener.onStart();
        }
    }

    /**
     * Always reloads and starts from position 0, even if filePath is the loaded file.
     */
    public void rePlay(final String filePath, final OnMediaPlayerListener listener) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    currentPlay = filePath;
                    MediaManager.this.listener = listener;
                    isStop = false;
                    isPause = false;
                    if (listener != null) {
                        listener.onStart();
                    }
                    task = new InnerAsyncTask();
                    task.execute(0);
                }
            });
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playSound(final String filePath, final OnMediaPlayerListener listener) {
        synchronized (MediaManager.class) {
            // Acts as a toggle: any call made while something is playing pauses it, whatever
            // filePath is, and saves the position.
            if (mMediaPlayer.isPlaying()) {
                isPause = true;
                currentProgress = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.pause();
                if (listener != null)
                    listener.onPause();
                return;
            }
        }

        // While not playing, a new file starts fresh; the loaded file resumes from
        // currentProgress.
        if (currentPlay.equals("") || !currentPlay.equals(filePath)) {
            rePlay(filePath, listener);
        } else {
            mMediaPlayer.seekTo(currentProgress);
            mMediaPlayer.start();
            if (listener != null)
                listener.onStart();
            isPause = false;
        }
    }

    /**
     * Returns the length in ms, or 0 when the file cannot be prepared.
     */
    public int getDuration(String filePath) {
        synchronized (MediaManager.class) {
            mMediaPlayer.reset();
            // The shared player no longer holds the track that was playing.
            currentPlay = "";
        }
        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });

            mMediaPlayer.prepare();
            return mMediaPlayer.getDuration();

        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The speed is changed only on API 23 and above; on older versions the call does nothing.
     */
    public void changeplayerSpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
            } else {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                // Setting a nonzero speed starts playback, so a player that was not playing is
                // paused again right away.
                mMediaPlayer.pause();
            }
        }
    }

    public void stop() {
        mMediaPlayer.stop();
        isStop = true;
        currentPlay = "";
        if (task != null) {
            // cancel(true) interrupts the poller's sleep. A cancelled AsyncTask calls onCancelled
            // instead of onPostExecute, so stopping here does not deliver onStop.
            task.cancel(true);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && isStop) {
            try {
                // After stop() the player must be prepared again; stopping first also covers a
                // track that played to its end.
                mMediaPlayer.stop();
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
            isStop = false;
        }
    }

    /**
     * Only stops playback and polling; the MediaPlayer instance stays in place for later calls.
     */
    public void release() {
        if (mMediaPlayer != null) {
            stop();
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public void setListener(OnMediaPlayerListener listener) {
        this.listener = listener;
    }

    public String getCurrentPlay() {
        return currentPlay;
    }

    private class InnerAsyncTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Runs on a background thread until isStop turns true. A finished track ends the loop
            // normally, so onPostExecute then reports onStop.
            while (!isStop) {
                // 每隔0.3秒查询一次
                try {
                    Thread.sleep(INTERVAL_TIME);
                } catch (InterruptedException e) {
                    // The interrupt from cancel(true) is only logged; the loop ends once isStop is
                    // seen.
                    e.printStackTrace();
                }
                if (!isPause) {
                    publishProgress(mMediaPlayer.getCurrentPosition());
                }
            }
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread and passes on the position in ms.
            if (listener != null)
                listener.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (listener != null)
                listener.onStop();
        }
    }

    public interface OnMediaPlayerListener {
        void onStart();

        void onStop();

        void onPause();

        void onProgress(int progress);
    }
}
