package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds sixteen views and has no bind method. getRoot returns refreshRoot. innerRefreshLayout is a
 * separate SwipeRefreshLayout field, so keep the two apart when wiring.
 */
public final class RefreshContentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout refreshRoot;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final SwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View dividerView;

  /**
   * Parameter order differs from field order: the four RelativeLayouts follow the root, and the
   * TextViews are spread through the list. Several adjacent parameters share a type, so a swap
   * still compiles and binds the wrong view.
   */
  public RefreshContentBinding(@NonNull SwipeRefreshLayout refreshRoot,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout middleLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull SwipeRefreshLayout innerRefreshLayout,
      @NonNull TextView subtitleText, @NonNull TextView emptyText, @NonNull TextView errorText,
      @NonNull TextView footerText) {
    this.refreshRoot = refreshRoot;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.innerRefreshLayout = innerRefreshLayout;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return refreshRoot;
  }
}
