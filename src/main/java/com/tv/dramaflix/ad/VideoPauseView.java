/*
 * Overlay for a paused video, with a translucent dark background, a close icon and a frame
 * container. The constructor inflates the layout into this view, finds both children and builds
 * the binding from them. If either child is missing, it throws a NullPointerException that names
 * that view. A click on close runs the callback most recently stored through setOnDismissCallback,
 * and the view itself gets a ConsumeClickListener.
 */
package com.tv.dramaflix.ad;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ConsumeClickListener;
import databinding.LayoutVideoPauseBinding;

import com.tv.dramaflix.R;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class VideoPauseView extends ConstraintLayout{

    public final LayoutVideoPauseBinding binding;

    /**
     * Null until setOnDismissCallback is called, and a close click does nothing while it is null;
     * each new call replaces the previous callback.
     */
    public Function0<Unit> dismissCallback;
    public static final int DEFAULT_VALUE = 0;


    public VideoPauseView(final Context activity) {
        super(activity, null, 0);
        // The layout is inflated with this view as parent, so its children become children of this
        // view and the lookups below can find them.
        LayoutInflater.from(activity).inflate(R.layout.layout_video_pause, this);

        // id is reassigned before each lookup, so the failure branch reports the resource name of
        // the view that was not found.
        int id = R.id.iv_ad_close;
        AppCompatImageView ivAdClose = (AppCompatImageView) ViewBindings.findChildViewById(this, id);
        if (ivAdClose != null) {
            id = R.id.layout_ad_container;
            FrameLayout layoutAdContainer = (FrameLayout) ViewBindings.findChildViewById(this, id);
            if (layoutAdContainer != null) {
                this.binding = new LayoutVideoPauseBinding(this, ivAdClose, layoutAdContainer);
                this.setBackgroundColor(Color.parseColor("#CC1B1B1B"));
                ivAdClose.setOnClickListener(v -> { if (dismissCallback != null) dismissCallback.invoke(); });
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

    public final void setOnDismissCallback(Function0<Unit> callback) {

        this.dismissCallback = callback;
    }


}
