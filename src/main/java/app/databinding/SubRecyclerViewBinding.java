/*
 * A third FrameLayout-plus-recyclerSub binding, with the same lookup, error and cast order as
 * SubRecyclerBinding and SubRecyclerListBinding. The three types are distinct, so a method that
 * expects one will not accept another.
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
 * subRecyclerView
 */
public final class SubRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSub;

  public SubRecyclerViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerSub) {
    this.rootView = rootView;
    this.recyclerSub = recyclerSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRecyclerViewBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerSub;
    // A view with this id of another type throws ClassCastException rather than the
    // NullPointerException below.
    RecyclerView recyclerSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerSub == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // The FrameLayout cast comes after the lookup, so a wrong root type is detected only once
    // recyclerSub exists.
    return new SubRecyclerViewBinding((FrameLayout) rootView, recyclerSub);
  }
}
