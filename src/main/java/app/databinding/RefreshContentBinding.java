/*
 * Bundles the views of one screen under a SwipeRefreshLayout root: RelativeLayout rows,
 * LinearLayout blocks, an ImageView, several TextViews and a plain View. Every reference arrives
 * through the single constructor and is stored as given. The types are the only check.
 */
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
 * Holds sixteen views and has no bind method. getRoot returns rootView. refreshLayout is a
 * separate SwipeRefreshLayout field, so keep the two apart when wiring.
 */
public final class RefreshContentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout bgFacebookLogin;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutCoin;

  /**
   * This has the same type as rootView; the class stores whichever SwipeRefreshLayout the caller
   * passes, whether that is the root or a different instance.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvFacebookLoginRewardCoins;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final RelativeLayout btnFeedBack;

  @NonNull
  public final RelativeLayout btnMyReels;

  @NonNull
  public final RelativeLayout btnSettings;

  @NonNull
  public final RelativeLayout btnLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout layoutWallet;

  /**
   * Typed only as View, so any view subclass can be passed here.
   */
  @NonNull
  public final View feedbackDot;

  /**
   * After rootView, the parameters are in alphabetical order by name rather than the field order
   * above. Many share a type (five RelativeLayouts, five TextViews, two LinearLayouts), so the
   * compiler will not catch two swapped arguments of the same type; match each argument by name.
   */
  public RefreshContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout bgFacebookLogin, @NonNull RelativeLayout btnFeedBack,
      @NonNull RelativeLayout btnLanguage, @NonNull RelativeLayout btnMyReels,
      @NonNull RelativeLayout btnSettings, @NonNull TextView btnSignIn,
      @NonNull View feedbackDot, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutWallet, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCoins, @NonNull TextView tvFacebookLoginRewardCoins, @NonNull TextView tvName,
      @NonNull TextView tvUserId) {
    // The assignments follow the parameter order, and each field is written exactly once, so the
    // binding never changes after construction.
    this.rootView = rootView;
    this.bgFacebookLogin = bgFacebookLogin;
    this.btnFeedBack = btnFeedBack;
    this.btnLanguage = btnLanguage;
    this.btnMyReels = btnMyReels;
    this.btnSettings = btnSettings;
    this.btnSignIn = btnSignIn;
    this.feedbackDot = feedbackDot;
    this.ivAvatar = ivAvatar;
    this.layoutCoin = layoutCoin;
    this.layoutWallet = layoutWallet;
    this.refreshLayout = refreshLayout;
    this.tvCoins = tvCoins;
    this.tvFacebookLoginRewardCoins = tvFacebookLoginRewardCoins;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
