package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/** Playback position along the bottom of an episode; the thumb shows while paused for seeking. */
public class PSVideoProgressBar extends FrameLayout {

    private final SeekBar seekBar;

    public PSVideoProgressBar(Context context) {
        this(context, null);
    }

    public PSVideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setPaused(false);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /** While loading, the position is not shown. */
    public void setLoading(boolean loading) {
        seekBar.setVisibility(loading ? INVISIBLE : VISIBLE);
    }

    public void setPaused(boolean paused) {
        seekBar.setEnabled(paused);
        if (seekBar.getThumb() != null) seekBar.getThumb().mutate().setAlpha(paused ? 255 : 0);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }
}
