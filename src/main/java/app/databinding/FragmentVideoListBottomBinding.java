/*
 * Holds typed references to the views of the episode list sheet: an image, a title and
 * description, a ViewPager2 with its TabLayout, and a RecyclerView. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child by id and passes the views to
 * the private constructor, so every instance comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tv.dramaflix.R;

/** Binding of fragment_video_list_bottom: the episode list sheet. */
public final class FragmentVideoListBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvDes;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final RecyclerView recyclerCategory;

  /**
   * Only bind calls this, and the fields are final, so each reference is set once for the life of
   * the binding.
   */
  private FragmentVideoListBottomBinding(LinearLayout rootView, ImageView ivImage, TextView tvTitle, TextView tvDes, ViewPager2 viewPager, TabLayout tabLayout, RecyclerView recyclerCategory) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDes = tvDes;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.recyclerCategory = recyclerCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the parent only supplies layout params and
    // adding the view is left to the next line; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_list_bottom, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBottomBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new FragmentVideoListBottomBinding((LinearLayout) rootView,
        Bindings.find(rootView, R.id.ivImage),
        Bindings.find(rootView, R.id.tvTitle),
        Bindings.find(rootView, R.id.tvDes),
        Bindings.find(rootView, R.id.viewPager),
        Bindings.find(rootView, R.id.tabLayout),
        Bindings.find(rootView, R.id.recyclerCategory));
  }
}
