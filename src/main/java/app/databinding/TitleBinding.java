package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tv.dramaflix.R;

import bindingcore.BindingHolder;
import util.TypeChecks;

public final class TitleBinding implements BindingHolder {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs a ConstraintLayout root containing tvTitle. The lookup runs first, so a missing title
   * throws NullPointerException with the id name before the root cast can fail.
   */
  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id = R.id.tvTitle;
    TextView tvTitle = (TextView) TypeChecks.findChildView(id, rootView);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    return new TitleBinding((ConstraintLayout) rootView, tvTitle);
  }
}
