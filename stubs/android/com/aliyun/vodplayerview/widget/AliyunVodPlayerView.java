// Stand-in for the Aliyun VOD player view (no registry serves it): plays a local source, or the url a play auth names, through MediaPlayer.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.SpeedValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunVodPlayerView extends FrameLayout {

    private static final String TAG = "AliyunVodPlayerView";

    public enum Theme {
        Blue
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final TextView titleText;
    private final TextView marqueeText;
    private final TextView subtitleText;
    private final ControlView controlView;

    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    // what the play info tells before the media is prepared: its length, and a seek asked for meanwhile
    private int infoDuration;
    private int pendingSeek = -1;
    private boolean autoPlay;
    private boolean titleBarCanShow;
    private boolean subtitleTimer;
    private boolean pausedInBackground;
    private boolean destroyed;
    private SpeedValue speed = SpeedValue.One;
    private int volume = 100;
    private List<Double> subtitleBegins = new ArrayList<>();
    private List<Double> subtitleEnds = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (subtitleTimer) {
                showSubtitle();
            }
            if (player != null && prepared && player.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setVisibility(GONE);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        marqueeText = new TextView(context);
        marqueeText.setTextColor(Color.parseColor("#99FFFFFF"));
        marqueeText.setSingleLine(true);
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeText.setMarqueeRepeatLimit(-1);
        addView(marqueeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        subtitleText = new TextView(context);
        subtitleText.setTextColor(Color.WHITE);
        subtitleText.setGravity(Gravity.CENTER);
        bottom.addView(subtitleText);
        controlView = new ControlView(context);
        controlView.setBackgroundColor(Color.parseColor("#99000000"));
        bottom.addView(controlView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        controlView.setOnPlayClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && prepared) {
                    if (player.isPlaying()) {
                        player.pause();
                        showProgress();
                    } else {
                        start();
                    }
                }
            }
        });
        controlView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });
    }

    /** The stand-in keeps no cache; the app turns it off anyway. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(Theme theme) {
        if (theme == Theme.Blue) {
            controlView.setBackgroundColor(Color.parseColor("#991565C0"));
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
        titleText.setVisibility(canShow && !TextUtils.isEmpty(titleText.getText().toString().trim()) ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean canShow) {
        controlView.setVisibility(canShow ? VISIBLE : GONE);
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setLocalSource(AliyunLocalSource localSource) {
        titleText.setText("");
        setTitleBarCanShow(titleBarCanShow);
        open(localSource.getSource(), true);
    }

    /** Plays the url that the play auth's play info names. */
    public void setAuthInfo(AliyunPlayAuth playAuth) {
        titleText.setText(playAuth.getTitle());
        setTitleBarCanShow(titleBarCanShow);
        try {
            open(playAuth.getPlayInfo().getString("PlayUrl"), false);
            infoDuration = playAuth.getPlayInfo().optInt("Duration") * 1000;
        } catch (Exception e) {
            releasePlayer();
            Toast.makeText(getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void rePlay() {
        if (player != null && prepared) {
            player.seekTo(0);
            start();
        }
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : infoDuration;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
            showProgress();
        } else if (player != null) {
            pendingSeek = position;
        }
    }

    /** Starts showing the subtitles set through setSubTitle at the playing position. */
    public void startTimer() {
        subtitleTimer = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void setMarqueeTextView(String text) {
        marqueeText.setText(text);
        marqueeText.setSelected(true);
    }

    /** May be called off the main thread; begin and end times are in seconds. */
    public void setSubTitle(List<Double> beginTimes, List<Double> endTimes, List<String> texts) {
        final List<Double> begins = new ArrayList<>(beginTimes);
        final List<Double> ends = new ArrayList<>(endTimes);
        final List<String> lines = new ArrayList<>(texts);
        handler.post(new Runnable() {
            @Override
            public void run() {
                subtitleBegins = begins;
                subtitleEnds = ends;
                subtitles = lines;
                if (subtitleTimer) {
                    showSubtitle();
                }
            }
        });
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
        applySpeed();
    }

    public int getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(int volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume / 100f, volume / 100f);
        }
    }

    public int getCurrentScreenBrigtness() {
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return (int) (brightness * 100);
            }
        }
        return Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
    }

    public void setCurrentScreenBrigtness(int brightness) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.screenBrightness = Math.max(brightness, 1) / 100f;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        }
    }

    public void onResume() {
        if (pausedInBackground && player != null && prepared) {
            start();
        }
        pausedInBackground = false;
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE && player != null && prepared && player.isPlaying()) {
            player.pause();
            pausedInBackground = true;
        }
    }

    private void open(String path, boolean local) {
        releasePlayer();
        if (path == null || path.isEmpty()) {
            return;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onReady(mp);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                showProgress();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        // Playback errors are only logged and marked as handled here, so the view shows nothing to
        // the user, whereas the Aliyun player view shows an error tip over the video.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            if (local) {
                mediaPlayer.prepare();
                onReady(mediaPlayer);
            } else {
                mediaPlayer.prepareAsync();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + path, e);
        }
    }

    private void onReady(MediaPlayer mediaPlayer) {
        if (mediaPlayer != player || prepared || destroyed) {
            return;
        }
        prepared = true;
        mediaPlayer.setVolume(volume / 100f, volume / 100f);
        if (pendingSeek >= 0) {
            mediaPlayer.seekTo(pendingSeek);
        }
        if (autoPlay) {
            start();
        } else {
            showProgress();
        }
    }

    private void start() {
        player.start();
        applySpeed();
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23 && player != null && prepared && player.isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed.getSpeed()));
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        infoDuration = 0;
        pendingSeek = -1;
    }

    private void showProgress() {
        controlView.showProgress(getCurrentPosition(), getDuration(), player != null && prepared && player.isPlaying());
    }

    private void showSubtitle() {
        double seconds = getCurrentPosition() / 1000.0;
        String line = "";
        for (int i = 0; i < subtitleBegins.size(); i++) {
            if (subtitleBegins.get(i) <= seconds && seconds < subtitleEnds.get(i)) {
                line = subtitles.get(i);
                break;
            }
        }
        subtitleText.setText(line);
    }
}
