/*
 * Binds the invite row's single TextView. Because the constructor is private, bind is the only way
 * to create one, and since no cast is made, any View may be the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.dramaflix.R;

/** Binding of item_invite: the invite row's "+coins" text. */
public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvInvite;

  private ItemInviteBinding(@NonNull View rootView, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // The generic lookup takes TextView from the assignment, so no explicit cast is written.
    TextView tvInvite = ViewBindings.findChildViewById(rootView, R.id.tvInvite);
    if (tvInvite == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvInvite)));
    }
    return new ItemInviteBinding(rootView, tvInvite);
  }
}
