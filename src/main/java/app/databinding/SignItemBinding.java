/*
 * Binds a LinearLayout cell with an AppCompatImageView, two AutofitTextView labels and a divider
 * View. bind looks up five ids in order: itemSign, ivStatus, tvCoins, tv_days, viewDivider. It
 * throws NullPointerException with the resource name of the first one absent. The root is cast and
 * the binding built only after all five succeed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.tv.dramaflix.R;
import com.tv.dramaflix.weight.autosize.AutofitTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AutofitTextView tvCoins;

  @NonNull
  public final AutofitTextView tvDays;

  @NonNull
  public final View viewDivider;

  public SignItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivStatus,
      @NonNull AutofitTextView tvCoins, @NonNull AutofitTextView tvDays,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCoins = tvCoins;
    this.tvDays = tvDays;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemSign;
      // itemSign has to exist as a LinearLayout below the root for bind to continue, although no
      // field keeps it.
      LinearLayout itemSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      AutofitTextView tvCoins = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The resource id is tv_days, with an underscore, while the field is tvDays; if the XML id
      // is renamed, this line must change too.
      id = R.id.tv_days;
      AutofitTextView tvDays = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Fetched as a plain View, so any widget type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new SignItemBinding((LinearLayout) rootView, ivStatus, tvCoins, tvDays, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
