package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Spinner shown while an episode loads. */
public class PSPlayLoadingView extends ProgressBar {
    public PSPlayLoadingView(Context context) {
        super(context);
    }

    public PSPlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
