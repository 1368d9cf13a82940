/*
 * Binds one image cell of the feedback form. bind requires both the image view and the delete
 * button, throws a NullPointerException with the missing id's name otherwise, and casts the root
 * to FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Image cell of the feedback form: the picked image (or the add placeholder) and its delete button. */
public final class ItemFeedbackUploadImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivDelete;

  public ItemFeedbackUploadImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelectImage, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivSelectImage = ivSelectImage;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUploadImageBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ivSelectImage;
    ImageView ivSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivSelectImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // ivDelete is looked up only after ivSelectImage is found, so only the first missing view is
    // reported.
    id = R.id.ivDelete;
    ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivDelete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root of any other type throws a ClassCastException at this cast.
    return new ItemFeedbackUploadImageBinding((FrameLayout) rootView, ivSelectImage, ivDelete);
  }
}
