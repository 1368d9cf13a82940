/*
 * Keeps the reply-thread screen's views in final fields that the public constructor sets once.
 * getRoot returns the ConstraintLayout passed in as rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Reply thread screen: the thread, the reply field and its send button. */
public final class ActivityFeedbackReplyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReply;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  public ActivityFeedbackReplyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReply, @NonNull EditText etReply, @NonNull FrameLayout flReply, @NonNull ImageView ivBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.etReply = etReply;
    this.flReply = flReply;
    this.ivBack = ivBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
