/*
 * Holds typed references to the views of the drama detail screen: the content container, the
 * share, list and like controls with a Group, a Lottie countdown with its background and circular
 * progress, an ad image, tip text and image, and a not-available message. The inflate overloads
 * create the tree and pass its root to bind. bind looks up each child by id and feeds the private
 * constructor, and it also works on a view that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tv.dramaflix.R;

/** Binding of activity_video_detail: the drama detail screen. */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout flContainer;
  /**
   * ConstraintLayout applies visibility set on this Group to every view that the layout lists as a
   * member.
   */
  @NonNull
  public final Group groupBtn;
  @NonNull
  public final ImageView btnShare;
  @NonNull
  public final TextView tvShare;
  @NonNull
  public final TextView btnList;
  @NonNull
  public final TextView btnLikeIt;
  @NonNull
  public final LottieAnimationView countDownReward;
  @NonNull
  public final ImageView countDownRewardBg;
  @NonNull
  public final CircularProgressBar circularProgressBar;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final TextView tvQianDaiTips;
  @NonNull
  public final ImageView ivQianDaiTips;
  @NonNull
  public final TextView haha;
  @NonNull
  public final TextView notAvailableView;

  /**
   * The fifteen views arrive in bind's order. Several share a type, so swapping two arguments
   * would still compile.
   */
  private VideoDetailBinding(ConstraintLayout rootView, FrameLayout flContainer, Group groupBtn, ImageView btnShare, TextView tvShare, TextView btnList, TextView btnLikeIt, LottieAnimationView countDownReward, ImageView countDownRewardBg, CircularProgressBar circularProgressBar, ImageView ivAd, TextView tvQianDaiTips, ImageView ivQianDaiTips, TextView haha, TextView notAvailableView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.groupBtn = groupBtn;
    this.btnShare = btnShare;
    this.tvShare = tvShare;
    this.btnList = btnList;
    this.btnLikeIt = btnLikeIt;
    this.countDownReward = countDownReward;
    this.countDownRewardBg = countDownRewardBg;
    this.circularProgressBar = circularProgressBar;
    this.ivAd = ivAd;
    this.tvQianDaiTips = tvQianDaiTips;
    this.ivQianDaiTips = ivQianDaiTips;
    this.haha = haha;
    this.notAvailableView = notAvailableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root and attaching
    // happens on the next line; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new VideoDetailBinding((ConstraintLayout) rootView,
        Bindings.find(rootView, R.id.flContainer),
        Bindings.find(rootView, R.id.groupBtn),
        Bindings.find(rootView, R.id.btnShare),
        Bindings.find(rootView, R.id.tvShare),
        Bindings.find(rootView, R.id.btnList),
        Bindings.find(rootView, R.id.btnLikeIt),
        Bindings.find(rootView, R.id.countDownReward),
        Bindings.find(rootView, R.id.countDownRewardBg),
        Bindings.find(rootView, R.id.circularProgressBar),
        Bindings.find(rootView, R.id.ivAd),
        Bindings.find(rootView, R.id.tvQianDaiTips),
        Bindings.find(rootView, R.id.ivQianDaiTips),
        Bindings.find(rootView, R.id.haha),
        Bindings.find(rootView, R.id.notAvailableView));
  }
}
