/*
 * bind finds seven required views by id under a root that must be a SwipeRefreshLayout and checks
 * that each exists. It then passes them to the private constructor in id order, and getRoot
 * returns that same root as swipeRefresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.dramaflix.R;

/** Binding of fragment_rewards: coins, sign-in strip, extra check-in button and the task list. */
public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerSign;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View btnCheckIn;

  @NonNull
  public final View AlreadyCheckIn;

  @NonNull
  public final TextView tvAddCoins;

  @NonNull
  public final TextView signDaysText;

  @NonNull
  public final TextView coinsText;

  private FragmentRewardsBinding(@NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerSign, @NonNull RecyclerView recycler,
      @NonNull View btnCheckIn, @NonNull View AlreadyCheckIn, @NonNull TextView tvAddCoins,
      @NonNull TextView signDaysText, @NonNull TextView coinsText) {
    this.swipeRefresh = swipeRefresh;
    this.recyclerSign = recyclerSign;
    this.recycler = recycler;
    this.btnCheckIn = btnCheckIn;
    this.AlreadyCheckIn = AlreadyCheckIn;
    this.tvAddCoins = tvAddCoins;
    this.signDaysText = signDaysText;
    this.coinsText = coinsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return swipeRefresh;
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // The order matters: views[i] becomes the constructor argument in the same position after the
    // root. So tvCheckIn becomes tvAddCoins, tvSignedDays becomes signDaysText and tvUserCoins
    // becomes coinsText. Inserting an id shifts every index below it.
    int[] ids = {R.id.recyclerSign, R.id.recycler, R.id.btnCheckIn, R.id.AlreadyCheckIn,
        R.id.tvCheckIn, R.id.tvSignedDays, R.id.tvUserCoins};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id throws with its resource name, so bind never returns a partial
      // binding.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A ClassCastException is thrown if the root is not a SwipeRefreshLayout or a view has another
    // type; views[2] and views[3] stay plain Views.
    return new FragmentRewardsBinding((SwipeRefreshLayout) rootView, (RecyclerView) views[0],
        (RecyclerView) views[1], views[2], views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6]);
  }
}
