/*
 * Binds one row of the feedback list. bind looks up the avatar, user name, title, answer, time,
 * the two reply-state labels and the unread dot, in that order, and stops at the first id the
 * layout lacks with a NullPointerException that names it. The checked views go to the constructor
 * and stay as final public fields, and the root must be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Feedback list row: user, question, description, time, reply state and unread dot. */
public final class ItemFeedbackRequestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tdCreateTime;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvReplied;

  @NonNull
  public final View dot;

  public ItemFeedbackRequestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvFeedbackTitle, @NonNull TextView tvAnswer, @NonNull TextView tdCreateTime, @NonNull TextView tvNoReply, @NonNull TextView tvReplied, @NonNull View dot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvAnswer = tvAnswer;
    this.tdCreateTime = tdCreateTime;
    this.tvNoReply = tvNoReply;
    this.tvReplied = tvReplied;
    this.dot = dot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackRequestionBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the message names the exact view that failed. For
    // example, a layout without tdCreateTime is reported by that name after the first four lookups
    // pass.
    int id;
    id = R.id.ivAvatar;
    // findChildViewById searches the root's children and their descendants, not the root itself.
    ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvUserName;
    TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUserName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvFeedbackTitle;
    TextView tvFeedbackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvFeedbackTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvAnswer;
    TextView tvAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvAnswer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tdCreateTime;
    TextView tdCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tdCreateTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // tvNoReply and tvReplied are both required, so the row layout must contain both reply-state
    // labels.
    id = R.id.tvNoReply;
    TextView tvNoReply = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvNoReply == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvReplied;
    TextView tvReplied = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvReplied == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The dot is typed as a plain View, so any view class can serve for it.
    id = R.id.dot;
    View dot = (View) ViewBindings.findChildViewById(rootView, id);
    if (dot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout throws a ClassCastException if the row's root is another type.
    return new ItemFeedbackRequestionBinding((LinearLayout) rootView, ivAvatar, tvUserName, tvFeedbackTitle, tvAnswer, tdCreateTime, tvNoReply, tvReplied, dot);
  }
}
