/*
 * Wraps a LinearLayout root and its Banner child so callers reach them as typed fields. bind finds
 * the banner by R.id.banner and fails at once if it is absent, while the constructor stores
 * whatever it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tv.dramaflix.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  public BannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id = R.id.banner;
    // The lookup searches below rootView, so a null here means the inflated layout has no view
    // with the banner id.
    Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after the banner check passes, so a root that is not a LinearLayout
    // fails here with ClassCastException.
    return new BannerBinding((LinearLayout) rootView, banner);
  }
}
