package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.SpeedAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The audio player's speeds, at the bottom of the screen, with the current one marked. A choice
 * hands the listener its bare value, e.g. "1.5".
 */
public class SpeedDialog extends Dialog {

    private static final List<String> SPEEDS = Arrays.asList("0.5", "0.75", "1.0", "1.25", "1.5", "2.0");

    public interface OnItemClickListener {
        void onItemClick(String speed);
    }

    public SpeedDialog(Context context, String currentSpeed, final OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_speed);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The player shows its speed as "X1.0"; an unknown one marks the normal speed.
        int current = SPEEDS.indexOf(currentSpeed.startsWith("X") ? currentSpeed.substring(1) : currentSpeed);
        ((ListView) findViewById(R.id.lvSpeed)).setAdapter(new SpeedAdapter(context, SPEEDS,
                current < 0 ? SPEEDS.indexOf("1.0") : current, new SpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                listener.onItemClick(SPEEDS.get(position));
            }
        }));
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
