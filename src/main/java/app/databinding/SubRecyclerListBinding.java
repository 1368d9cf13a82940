/*
 * Wraps a FrameLayout root and the recyclerSub RecyclerView below it. It follows the same lookup
 * and error steps as SubRecyclerBinding but is a separate type, so the two cannot be swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.dramaflix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 单个 SubRecyclerView
 */
public final class SubRecyclerListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSub;

  public SubRecyclerListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSub) {
    this.rootView = rootView;
    this.recyclerSub = recyclerSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRecyclerListBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerSub;
    // A view with this id that is not a RecyclerView fails here with ClassCastException instead of
    // the missing-view error below.
    RecyclerView recyclerSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    // If recyclerSub is missing, bind ends with NullPointerException carrying the id's resource
    // name, and no binding is returned.
    if (recyclerSub == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast only once the child has been found.
    return new SubRecyclerListBinding((FrameLayout) rootView, recyclerSub);
  }
}
