/*
 * Binds the unlock sheet of a locked episode: four TextViews (coins, auto unlock, unlock now,
 * watch for free) and a close ImageView. inflate builds the tree with no parent and passes its
 * root to bind. bind looks up each view by id and hands them to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tv.dramaflix.R;

/** Binding of fragment_video_unlock_bottom: the unlock sheet of a locked episode. */
public final class FragmentVideoUnlockBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvCoins;
  @NonNull
  public final TextView checkBoxAutoUnlock;
  @NonNull
  public final TextView tvUnlockNow;
  @NonNull
  public final TextView tvWatchVideoForFree;
  @NonNull
  public final ImageView ivClose;

  private FragmentVideoUnlockBottomBinding(LinearLayout rootView, TextView tvCoins, TextView checkBoxAutoUnlock,
      TextView tvUnlockNow, TextView tvWatchVideoForFree, ImageView ivClose) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.checkBoxAutoUnlock = checkBoxAutoUnlock;
    this.tvUnlockNow = tvUnlockNow;
    this.tvWatchVideoForFree = tvWatchVideoForFree;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoUnlockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root from its layout_
    // attributes, and nothing is attached.
    return bind(inflater.inflate(R.layout.fragment_video_unlock_bottom, null, false));
  }

  @NonNull
  public static FragmentVideoUnlockBottomBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentVideoUnlockBottomBinding((LinearLayout) rootView,
        Bindings.find(rootView, R.id.tvCoins), Bindings.find(rootView, R.id.checkBoxAutoUnlock),
        Bindings.find(rootView, R.id.tvUnlockNow), Bindings.find(rootView, R.id.tvWatchVideoForFree),
        Bindings.find(rootView, R.id.ivClose));
  }
}
