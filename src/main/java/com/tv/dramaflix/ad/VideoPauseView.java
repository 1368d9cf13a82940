package com.tv.dramaflix.ad;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ConsumeClickListener;
import databinding.PlayletWatchParams;

import com.tv.dramaflix.R;
import com.tv.dramaflix.ui.video.VideoDetailActivity;

import ge.a_2;

import views.TypeChecks;

public final class VideoPauseView extends ConstraintLayout{

    public final PlayletWatchParams binding;

    public a_2 dismissCallback;
    public static final int DEFAULT_VALUE = 0;


    public VideoPauseView(final VideoDetailActivity activity) {
        super(activity, null, 0);
        // The layout is inflated directly into this view, which becomes its root.
        LayoutInflater.from(activity).inflate(R.layout.layout_video_pause, this);

        // id is reassigned before each lookup, so a missing view throws with the name of that
        // exact id.
        int id = R.id.iv_ad_close;
        AppCompatImageView ivAdClose = (AppCompatImageView) TypeChecks.findChildViewById(id, this);
        if (ivAdClose != null) {
            id = R.id.layout_ad_container;
            FrameLayout layoutAdContainer = (FrameLayout)TypeChecks.findChildViewById(id, this);
            if (layoutAdContainer != null) {
                this.binding = new PlayletWatchParams(this, ivAdClose, layoutAdContainer);
                // ARGB hex: alpha CC is 204 of 255, about 80 percent opaque over dark gray.
                this.setBackgroundColor(Color.parseColor("#CC1B1B1B"));
                ivAdClose.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 9));
                // A click listener makes the whole overlay clickable, so taps on the backdrop do
                // not reach views beneath it.
                this.setOnClickListener(new ConsumeClickListener(0));
            } else {
                String resourceName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = this.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Replaces any callback set earlier.
     */
    public final void setOnDismissCallback(a_2 callback) {

        this.dismissCallback = callback;
    }


}
