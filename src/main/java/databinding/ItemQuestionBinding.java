/*
 * Binds a question-type row. bind looks up the type label, the arrow, the selected mark and the
 * nested question RecyclerView in that order, throws a NullPointerException that names the first
 * missing id, and requires the root to be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tv.dramaflix.R;

/** Question type row with its nested question list. */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RecyclerView recyclerQuestion;

  public ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType, @NonNull ImageView ivArrow, @NonNull ImageView ivSelected, @NonNull RecyclerView recyclerQuestion) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.ivArrow = ivArrow;
    this.ivSelected = ivSelected;
    this.recyclerQuestion = recyclerQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvType;
    TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivArrow;
    ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivSelected;
    ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivSelected == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested RecyclerView is found like any other child; no adapter or layout manager is set
    // here, so the caller must attach them.
    id = R.id.recyclerQuestion;
    RecyclerView recyclerQuestion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerQuestion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout throws a ClassCastException at this cast.
    return new ItemQuestionBinding((LinearLayout) rootView, tvType, ivArrow, ivSelected, recyclerQuestion);
  }
}
