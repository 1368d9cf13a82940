/*
 * Inflates a layout and takes an inner FrameLayout and an ImageView from below its FrameLayout
 * root. inflate builds the view tree and hands it to bind. bind checks both children and throws
 * NullPointerException for the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.dramaflix.R;

/** Binding of activity_rewards: the fragment container and the back button. */
public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * The root, the inner frame and the back image, in that order.
   */
  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned tree is detached and the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.activity_rewards, null, false));
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id = R.id.flContainer;
    // The generic lookup takes its type from the assignment, so a view with this id that is not a
    // FrameLayout fails with ClassCastException.
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer != null) {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack != null) {
        return new FrameImageBinding((FrameLayout) rootView, flContainer, ivBack);
      }
    }
    // Both nested ifs fall through to this single throw. id is R.id.flContainer if the first
    // lookup failed and R.id.ivBack if only the second one did.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
