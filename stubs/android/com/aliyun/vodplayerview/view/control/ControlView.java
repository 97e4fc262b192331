// Stand-in for the Aliyun player view's control bar (no registry serves it): play/pause, position, seek bar and the "more" button.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class ControlView extends LinearLayout {

    private final Button playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private final Button moreButton;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new Button(context);
        playButton.setText("播放");
        addView(playButton);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        addView(timeText);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setText("更多");
        addView(moreButton);
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        playButton.setOnClickListener(listener);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnShowMoreClickListener(final OnShowMoreClickListener listener) {
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showMore();
            }
        });
    }

    /** Shows the position and duration, both in milliseconds. */
    public void showProgress(int position, int duration, boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
        timeText.setText(format(position) + "/" + format(duration));
        seekBar.setMax(duration);
        seekBar.setProgress(position);
    }

    private static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
