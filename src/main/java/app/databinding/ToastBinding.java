/*
 * Data-binding class for a LinearLayout that holds an AppCompatImageView and an AppCompatTextView.
 * The constructor passes a three-slot array and viewIdMap to g_2.i, reads slot 0 as the root, 1 as
 * the icon and 2 as the text, then tags the view and calls j. g clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tv.dramaflix.R;

public final class ToastBinding extends BaseDataBinding {

  /**
   * The values 1 and 2 match the bindingMap slots the constructor reads for the icon and the text
   * view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.iv_toast_icon, 1);
      viewIdMap.put(R.id.tv_toast_content, 2);

  }

  /**
   * Starts at -1L and is set to 1 in the constructor, then to 0 in g; every write after the
   * initializer happens inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  public ToastBinding(@NonNull View view) {
    super();
    final Object[] bindingMap = new Object[3];
    androidx.databinding.g_2.i(view, bindingMap, viewIdMap, true);
    final AppCompatImageView ivToastIcon = (AppCompatImageView)bindingMap[1];
    final AppCompatTextView tvToastContent = (AppCompatTextView)bindingMap[2];
    final Object root = (LinearLayout)bindingMap[0];
    ((LinearLayout)root).setTag(null);

    // Stores this binding on the view under the data-binding library's dataBinding tag id.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    j();
  }

  @Override
  public final void g() {
    synchronized(this) {
            mDirtyFlags = 0L;
    }
  }

}
