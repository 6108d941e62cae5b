/*
 * The library's IndicatorSeekBar is a single View that draws itself. Here it is a LinearLayout
 * holding a platform SeekBar and a row of TextViews, so child lookups such as getChildAt(0) work
 * only on this stub.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for IndicatorSeekBar, a seek bar with labelled ticks: a platform SeekBar over 0..100
 * with a row of tick labels under it. customTickTexts puts one tick per text, evenly spread from 0
 * to 100 (three texts give 0, 50 and 100); while there are ticks, setProgress and the end of a
 * drag move the thumb to the nearest tick.
 */
public class IndicatorSeekBar extends LinearLayout {

    private static final int MAX = 100;

    private final SeekBar seekBar;
    private final LinearLayout tickRow;
    private int ticksCount = 0;
    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tickRow = new LinearLayout(context);
        tickRow.setOrientation(HORIZONTAL);
        addView(tickRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    SeekParams seekParams = new SeekParams(IndicatorSeekBar.this);
                    seekParams.progress = progress;
                    seekParams.fromUser = fromUser;
                    onSeekChangeListener.onSeeking(seekParams);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (onSeekChangeListener != null)
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The thumb settles on its tick before the listener reads the progress.
                seekBar.setProgress(nearestTick(seekBar.getProgress()));
                if (onSeekChangeListener != null)
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void customTickTexts(String[] tickTexts) {
        ticksCount = tickTexts.length;
        tickRow.removeAllViews();
        for (int i = 0; i < tickTexts.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(tickTexts[i]);
            // The first label sits under the start, the last under the end, the others centred.
            label.setGravity(i == 0 ? Gravity.START : i == tickTexts.length - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            tickRow.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setProgress(float progress) {
        seekBar.setProgress(nearestTick(Math.round(progress)));
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    /**
     * With fewer than two ticks any progress stays as it is; halfway between two ticks goes to the
     * upper one.
     */
    private int nearestTick(int progress) {
        if (ticksCount < 2)
            return progress;
        float step = (float) MAX / (ticksCount - 1);
        return Math.round(Math.round(progress / step) * step);
    }
}
