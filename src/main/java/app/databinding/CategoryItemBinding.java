/*
 * Gives typed access to a ConstraintLayout root and four children: an ImageView, a nested
 * RecyclerView and two TextViews. bind looks the children up in a fixed order and returns a
 * binding only when all four are found. On the first miss it breaks out of the labeled block and
 * throws NullPointerException with that id's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVideoImage,
      @NonNull RecyclerView recyclerCategory, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.recyclerCategory = recyclerCategory;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        // break skips the return and lands on the throw below, with id still equal to
        // R.id.ivVideoImage.
        break missingId;
      }

      id = R.id.recyclerCategory;
      RecyclerView recyclerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CategoryItemBinding(rootView1, ivVideoImage, recyclerCategory, tvDes, tvName);
    }
    // Example: if only tvDes is missing, the first two lookups succeed and id was last set to
    // R.id.tvDes, so the message names tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
