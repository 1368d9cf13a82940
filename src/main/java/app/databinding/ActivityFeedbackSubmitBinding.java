/*
 * Keeps the feedback form's views in final fields that the public constructor sets once. getRoot
 * returns the LinearLayout passed in as rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Feedback form: question types, description, images and contact. */
public final class ActivityFeedbackSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etProblemDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerQuestion;

  /**
   * etContact and etProblemDetail have the same type, as do recyclerImage and recyclerQuestion. A
   * call that swaps either pair still compiles, so callers must follow this parameter order.
   */
  public ActivityFeedbackSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etContact, @NonNull EditText etProblemDetail, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerImage, @NonNull RecyclerView recyclerQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etProblemDetail = etProblemDetail;
    this.ivBack = ivBack;
    this.recyclerImage = recyclerImage;
    this.recyclerQuestion = recyclerQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
