package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView image;

  /**
   * There is no bind method; the caller passes the root, the inner frame and the image directly.
   */
  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
