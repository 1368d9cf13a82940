/*
 * Binds a ConstraintLayout row made of a TextView action, an ImageView, a line View and two
 * TextViews. bind walks six ids in a fixed order and casts the root between the first and second
 * lookups. It throws NullPointerException naming the first id it cannot find, and builds the
 * binding only when every lookup succeeds.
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

/**
 * 任务
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivTaskLogo;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTaskName;

  public TaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight,
      @NonNull ImageView ivTaskLogo, @NonNull View lineBottom, @NonNull TextView tvCoins,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivTaskLogo = ivTaskLogo;
    this.lineBottom = lineBottom;
    this.tvCoins = tvCoins;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRight;
      // Looked up as a TextView, so the layout must declare btnRight as a TextView or one of its
      // subclasses.
      TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The cast happens once btnRight is found; a wrong root type fails here before the remaining
      // lookups run.
      ConstraintLayout tasksContent = (ConstraintLayout) rootView;

      id = R.id.ivCoins;
      ImageView ivCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivTaskLogo;
      ImageView ivTaskLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskLogo == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // Kept as a plain View, so any widget with this id passes.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // tasksContent becomes rootView, so getRoot returns the same object that was passed to bind.
      return new TaskItemBinding(tasksContent, btnRight, ivTaskLogo, lineBottom,
          tvCoins, tvTaskName);
    }
    // Example: if lineBottom is missing, btnRight, ivCoins and ivTaskLogo resolved first and id
    // now equals R.id.lineBottom, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
