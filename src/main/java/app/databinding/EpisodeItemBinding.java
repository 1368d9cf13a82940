/*
 * Holds a cell made of a ConstraintLayout root with an ImageView, a LottieAnimationView and a
 * TextView inside it. bind fetches the three children in order and throws NullPointerException
 * with the resource name of the first one it cannot find. The root also fills the contentLayout
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView ivPlaying;

  @NonNull
  public final TextView tvIndex;

  public EpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView ivPlaying, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLock = ivLock;
    this.ivPlaying = ivPlaying;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // contentLayout gets no id lookup of its own; this cast root is used for it.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      LottieAnimationView ivPlaying = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // rootView1 is passed twice, so contentLayout and rootView are the same ConstraintLayout,
      // and a change to contentLayout's padding, background or listeners also changes the root.
      return new EpisodeItemBinding(rootView1, rootView1, ivLock, ivPlaying, tvIndex);
    }
    // This line runs only after a break. Example: if ivPlaying is absent, ivLock was found, id
    // equals R.id.ivPlaying, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
