package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.tv.dramaflix.R;

public final class PageRefreshBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycler;

  /**
   * rootView and page are both PageRefreshLayout and there is no bind method. getRoot
   * always returns rootView, whichever object the caller passes as page.
   */
  public PageRefreshBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.page = page;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The page layout (id page) with its list (id recycler) inside. */
  @NonNull
  public static PageRefreshBinding bind(@NonNull View view) {
    PageRefreshLayout page = (PageRefreshLayout) view;
    return new PageRefreshBinding(page, page, view.findViewById(R.id.recycler));
  }
}
