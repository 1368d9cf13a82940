/*
 * Binds one page of the video pager: a FrameLayout container, the like, list and share controls, a
 * watch-all row with its button, a Lottie finger animation and a not-available message. Instances
 * come only from bind. bind takes an already inflated view, searches it by id for each child and
 * passes them to the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tv.dramaflix.R;

/** Binding of fragment_viewpager_video: one Shorts page. */
public final class FragmentViewpagerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final TextView btnLikeIt;
  @NonNull
  public final TextView btnList;
  @NonNull
  public final ImageView btnShare;
  @NonNull
  public final TextView tvShare;
  @NonNull
  public final LinearLayout llWatchAll;
  @NonNull
  public final TextView btnWatchAll;
  @NonNull
  public final LottieAnimationView lottieFinger;
  @NonNull
  public final TextView notAvailableView;

  /**
   * The ten views arrive in the order bind finds them, and several share a type, such as btnLikeIt
   * and btnList. Swapping two arguments in bind would still compile and would quietly bind the
   * wrong views.
   */
  private FragmentViewpagerVideoBinding(FrameLayout rootView, FrameLayout flContainer, TextView btnLikeIt,
      TextView btnList, ImageView btnShare, TextView tvShare, LinearLayout llWatchAll, TextView btnWatchAll,
      LottieAnimationView lottieFinger, TextView notAvailableView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.btnLikeIt = btnLikeIt;
    this.btnList = btnList;
    this.btnShare = btnShare;
    this.tvShare = tvShare;
    this.llWatchAll = llWatchAll;
    this.btnWatchAll = btnWatchAll;
    this.lottieFinger = lottieFinger;
    this.notAvailableView = notAvailableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerVideoBinding bind(@NonNull View rootView) {
    // The root itself must be a FrameLayout, and it is a different view from the flContainer child
    // looked up by id.
    return new FragmentViewpagerVideoBinding((FrameLayout) rootView,
        Bindings.find(rootView, R.id.flContainer), Bindings.find(rootView, R.id.btnLikeIt),
        Bindings.find(rootView, R.id.btnList), Bindings.find(rootView, R.id.btnShare),
        Bindings.find(rootView, R.id.tvShare), Bindings.find(rootView, R.id.llWatchAll),
        Bindings.find(rootView, R.id.btnWatchAll), Bindings.find(rootView, R.id.lottieFinger),
        Bindings.find(rootView, R.id.notAvailableView));
  }
}
