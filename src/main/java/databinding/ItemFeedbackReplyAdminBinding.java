/*
 * Binds the admin reply row of the feedback thread. bind finds the content TextView under the root
 * and throws a NullPointerException naming the missing id if it is absent, then casts the root to
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Feedback thread row: the admin's reply. */
public final class ItemFeedbackReplyAdminBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ItemFeedbackReplyAdminBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackReplyAdminBinding bind(@NonNull View rootView) {
    int id;
    // id is kept in a variable so that the error message can print the resource name of the lookup
    // that failed.
    id = R.id.tvContent;
    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemFeedbackReplyAdminBinding((ConstraintLayout) rootView, tvContent);
  }
}
