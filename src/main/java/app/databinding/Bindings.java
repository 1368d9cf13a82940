/*
 * Looks up a required child view by id and throws with the id's resource name when it is missing.
 * FragmentVideoBinding.bind uses it for each of its views.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Required-view lookup shared by the player screens' bindings. */
final class Bindings {
  private Bindings() {}

  @SuppressWarnings("unchecked")
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
