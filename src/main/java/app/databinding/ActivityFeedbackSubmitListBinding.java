/*
 * Keeps the feedback list screen's views in final fields that the public constructor sets once.
 * getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Feedback list screen; the root is also the pull-to-refresh layout. */
public final class ActivityFeedbackSubmitListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * rootView and swipeRefresh are separate parameters of the same type. Nothing here requires them
   * to be the same object, so getRoot and swipeRefresh agree only when the caller passes one view
   * for both.
   */
  public ActivityFeedbackSubmitListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView btnSubmit, @NonNull ImageView ivBack, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
