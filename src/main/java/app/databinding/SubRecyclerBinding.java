/*
 * Binds a FrameLayout root to the RecyclerView with id recyclerSub below it. bind throws
 * NullPointerException naming that id when the list is absent. The root is cast afterwards, so a
 * root that is not a FrameLayout fails with ClassCastException only after the lookup.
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
 * 单个 SubRecycler
 */
public final class SubRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSub;

  public SubRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerSub) {
    this.rootView = rootView;
    this.recyclerSub = recyclerSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRecyclerBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerSub;
    // This is the only required child, and without it bind returns no binding.
    RecyclerView recyclerSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerSub == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    return new SubRecyclerBinding((FrameLayout) rootView, recyclerSub);
  }
}
