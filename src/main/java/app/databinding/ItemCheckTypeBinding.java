/*
 * Binds a ConstraintLayout cell that holds an ImageView and a TextView. bind checks ivCheck and
 * then tvType, and throws NullPointerException naming the first id it does not find. The root is
 * reused as both rootView and contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvType;

  /**
   * The parameter order differs from the field order: the ImageView and TextView come first and
   * the two layouts last, so check the order when calling.
   */
  public ItemCheckTypeBinding(@NonNull ImageView ivCheck, @NonNull TextView tvType,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.contentLayout = contentLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after ivCheck has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The same object is passed for rootView and contentLayout.
      return new ItemCheckTypeBinding(ivCheck, tvType, contentLayout, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
