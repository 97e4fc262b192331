// Stand-in for the Aliyun player view's "more" panel (no registry serves it): speed, brightness, volume, subtitle and play mode choices.
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.SubtitleFileArrBean;

import java.util.List;

public class ShowMoreView extends LinearLayout {

    private OnSpeedCheckedChangedListener onSpeedCheckedChangedListener;
    private OnLightSeekChangeListener onLightSeekChangeListener;
    private OnVoiceSeekChangeListener onVoiceSeekChangeListener;
    private OnItemClickListener onItemClickListener;
    private OnModeButtonClickListener onModeButtonClickListener;

    public ShowMoreView(Context context, final AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.view_show_more, this, true);

        RadioGroup speedGroup = (RadioGroup) findViewById(R.id.rg_speed);
        if (moreValue.getSpeed() != null) {
            speedGroup.check(speedGroup.findViewWithTag(moreValue.getSpeed().name()).getId());
        }
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onSpeedCheckedChangedListener != null) {
                    onSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });

        SeekBar lightSeek = (SeekBar) findViewById(R.id.seek_light);
        lightSeek.setProgress(moreValue.getScreenBrightness());
        lightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStop(seekBar);
                }
            }
        });

        SeekBar voiceSeek = (SeekBar) findViewById(R.id.seek_voice);
        voiceSeek.setProgress(moreValue.getVolume());
        voiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });

        RadioGroup subtitleGroup = (RadioGroup) findViewById(R.id.rg_subtitle);
        List<SubtitleFileArrBean> subtitles = moreValue.getSubtitleFileArr();
        if (subtitles == null || subtitles.isEmpty()) {
            findViewById(R.id.tv_subtitle).setVisibility(GONE);
            subtitleGroup.setVisibility(GONE);
        } else {
            for (int i = 0; i < subtitles.size(); i++) {
                final int position = i;
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(subtitles.get(i) == null ? "" : subtitles.get(i).getLanguageName());
                subtitleGroup.addView(button);
                if (i == moreValue.getPosition()) {
                    subtitleGroup.check(button.getId());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        }

        final Button modeButton = (Button) findViewById(R.id.btn_play_mode);
        modeButton.setText(moreValue.getPlayMode() == 0 ? "列表循环" : "单个循环");
        modeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onModeButtonClickListener != null) {
                    onModeButtonClickListener.onModeClick();
                }
                modeButton.setText(moreValue.getPlayMode() == 0 ? "列表循环" : "单个循环");
            }
        });
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        onSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        onLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        onVoiceSeekChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnModeButtonClickListener(OnModeButtonClickListener listener) {
        onModeButtonClickListener = listener;
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnModeButtonClickListener {
        void onModeClick();
    }
}
