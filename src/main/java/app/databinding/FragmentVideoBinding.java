/*
 * Builds the binding for the fragment_video layout. Both inflate overloads end in bind, which
 * looks up eight required views with Bindings.find and passes them, with the FrameLayout root, to
 * the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tv.dramaflix.R;

/** Binding of fragment_video: the Shorts tab. */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final ProgressBar progressBar;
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

  private FragmentVideoBinding(FrameLayout rootView, ViewPager2 viewPager, ProgressBar progressBar, LottieAnimationView countDownReward, ImageView countDownRewardBg, CircularProgressBar circularProgressBar, ImageView ivAd, TextView tvQianDaiTips, ImageView ivQianDaiTips) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.countDownReward = countDownReward;
    this.countDownRewardBg = countDownRewardBg;
    this.circularProgressBar = circularProgressBar;
    this.ivAd = ivAd;
    this.tvQianDaiTips = tvQianDaiTips;
    this.ivQianDaiTips = ivQianDaiTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the layout root, so
    // bind would get the wrong view. Passing false and then calling addView keeps the parent-built
    // layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each Bindings.find result is cast by generic inference to its parameter type. A view of the
    // wrong type fails with ClassCastException, and a missing view throws before the constructor
    // runs.
    return new FragmentVideoBinding((FrameLayout) rootView,
        Bindings.find(rootView, R.id.viewPager),
        Bindings.find(rootView, R.id.progressBar),
        Bindings.find(rootView, R.id.countDownReward),
        Bindings.find(rootView, R.id.countDownRewardBg),
        Bindings.find(rootView, R.id.circularProgressBar),
        Bindings.find(rootView, R.id.ivAd),
        Bindings.find(rootView, R.id.tvQianDaiTips),
        Bindings.find(rootView, R.id.ivQianDaiTips));
  }
}
