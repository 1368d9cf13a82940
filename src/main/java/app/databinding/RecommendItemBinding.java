/*
 * Binds a FrameLayout item and exposes an ImageView and a TextView from below it. bind needs three
 * ids to resolve, in the order itemRecommend, ivVideoImage, tvName, and throws
 * NullPointerException naming the first one missing. The root is cast only at the end, after every
 * lookup has succeeded.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final TextView tvName;

  public RecommendItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVideoImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemRecommend;
      // This view must exist as a ConstraintLayout under the root; the binding keeps no field for
      // it, but if it is missing, bind stops here with id set to R.id.itemRecommend.
      ConstraintLayout itemRecommend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type is reported as ClassCastException
      // only when all three children were found.
      return new RecommendItemBinding((FrameLayout) rootView, ivVideoImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
