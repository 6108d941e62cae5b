package com.warkiz.widget;

/**
 * Stand-in for IndicatorSeekBar's SeekParams: the state handed to onSeeking.
 */
public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
