package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shown over the player when loading or playing fails; its button asks for a retry. */
public class PSErrorView extends LinearLayout {

    public interface RetryClickListener {
        void onRetryClick();
    }

    private RetryClickListener retryClickListener;

    public PSErrorView(Context context) {
        this(context, null);
    }

    public PSErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        TextView text = new TextView(context);
        text.setText(com.tv.dramaflix.R.string.pssdk_play_error);
        text.setTextColor(Color.WHITE);
        addView(text);
        Button retry = new Button(context);
        retry.setText(com.tv.dramaflix.R.string.pssdk_retry);
        retry.setOnClickListener(v -> {
            if (retryClickListener != null) retryClickListener.onRetryClick();
        });
        addView(retry);
    }

    public void setRetryClickListener(RetryClickListener listener) {
        this.retryClickListener = listener;
    }
}
