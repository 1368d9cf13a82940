/*
 * Holds a pause layout's root view, close button and ad container as final fields set once by the
 * constructor, and returns the root through the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** The views of layout_video_pause: the close button and the native ad container. */
public final class LayoutVideoPauseBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView ivAdClose;
    @NonNull
    public final FrameLayout layoutAdContainer;

    /**
     * Does no view lookup: callers pass views already found in the inflated layout.
     */
    public LayoutVideoPauseBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAdClose,
            @NonNull FrameLayout layoutAdContainer) {
        this.rootView = rootView;
        this.ivAdClose = ivAdClose;
        this.layoutAdContainer = layoutAdContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view passed in as rootView unchanged.
        return rootView;
    }
}
