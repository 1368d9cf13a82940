/*
 * Binds one episode cell: a lock icon, a playing icon and an index label inside a ConstraintLayout
 * root. bind checks each child in turn and builds the binding only when all three exist.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.dramaflix.R;

public final class ItemVideoSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvIndex;

  public ItemVideoSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlaying, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    // itemLayout is the same object as rootView, so any state set on either, such as selection,
    // applies to the whole row.
    this.itemLayout = rootView;
    this.ivLock = ivLock;
    this.ivPlaying = ivPlaying;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The row's root is the item layout that the binder marks selected. */
  @NonNull
  public static ItemVideoSelectBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the exception below names the first missing view,
    // and later ids are not checked.
    int id = R.id.ivLock;
    ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
    if (ivLock != null) {
      id = R.id.ivPlaying;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying != null) {
        id = R.id.tvIndex;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex != null) {
          // The root cast throws ClassCastException unless the root is a ConstraintLayout.
          return new ItemVideoSelectBinding((ConstraintLayout) rootView, ivLock, ivPlaying, tvIndex);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
  }
}
