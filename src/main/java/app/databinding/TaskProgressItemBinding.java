/*
 * Binds a ConstraintLayout row holding a TextView action, an ImageView, a line View, a TextView
 * label and a WatchProgressView. bind resolves btnRight, casts the root, then resolves the other
 * four ids in order. On the first miss it throws NullPointerException carrying that id's resource
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tv.dramaflix.R;
import com.tv.dramaflix.ui.rewards.WatchProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 任务进度
 */
public final class TaskProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivTaskLogo;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final WatchProgressView watchProgress;

  /**
   * Nothing is checked here; only bind confirms that every view exists before building the
   * binding.
   */
  public TaskProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight,
      @NonNull ImageView ivTaskLogo, @NonNull View lineBottom, @NonNull TextView tvTaskName,
      @NonNull WatchProgressView watchProgress) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivTaskLogo = ivTaskLogo;
    this.lineBottom = lineBottom;
    this.tvTaskName = tvTaskName;
    this.watchProgress = watchProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // This cast runs after btnRight is found, so a root that is not a ConstraintLayout fails
      // before the later lookups.
      ConstraintLayout tasksContent = (ConstraintLayout) rootView;

      id = R.id.ivTaskLogo;
      ImageView ivTaskLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskLogo == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The XML id is viewWatchProgress while the field is watchProgress, so a rename must update
      // both sides.
      id = R.id.viewWatchProgress;
      WatchProgressView viewWatchProgress =
          (WatchProgressView) ViewBindings.findChildViewById(rootView, id);
      if (viewWatchProgress == null) {
        break missingId;
      }

      // The argument order matches the constructor: root, button, logo, line, name, progress.
      return new TaskProgressItemBinding(tasksContent, btnRight, ivTaskLogo,
          lineBottom, tvTaskName, viewWatchProgress);
    }
    // Example: with every view present except viewWatchProgress, the four earlier lookups pass and
    // id equals R.id.viewWatchProgress when the throw runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
