/*
 * Custom layout that inflates the toast layout into itself and keeps its data binding, through
 * which callers set the message text and icon.
 */
package com.tv.dramaflix.weight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import databinding.ClickableToastBinding;

import com.tv.dramaflix.R;

import runtime.Intrinsics;

public final class ClickableToast extends LinearLayout {

    public static final int INITIAL_STATE = 0;
    public final ClickableToastBinding binding;

    public ClickableToast(Activity activity) {
        super(activity, null, 0);
        LayoutInflater from = LayoutInflater.from(activity);
        int bindingState = ClickableToastBinding.INITIAL_STATE;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        int layoutId = R.layout.layout_click_toast;
        boolean bindingFlag = ViewDataBinding.A;
        // Comparing child counts before and after inflation isolates exactly the views that
        // inflation appended.
        int childCountBefore = getChildCount();
        // Passing true attaches the inflated views directly to this layout.
        from.inflate(layoutId, this, true);
        int childCountAfter = getChildCount();
        int addedCount = childCountAfter - childCountBefore;
        ViewDataBinding viewBinding;
        // Bind either the single inflated root or all newly added children
        if (addedCount == 1) {
            // With one added view it is the last child; e.g. before 0 and after 1 gives index 0.
            View child = getChildAt(childCountAfter - 1);
            viewBinding = DataBindingUtil.a.b(child, layoutId);
        } else {
            View[] views = new View[addedCount];
            for (int i = 0; i < addedCount; i++) {
                // Added views start after the existing ones; e.g. before 2 and added 3 gives
                // children 2, 3 and 4.
                views[i] = getChildAt(i + childCountBefore);
            }
            viewBinding = DataBindingUtil.a.c(views, layoutId);
        }
        ClickableToastBinding inflate = (ClickableToastBinding) viewBinding;
        // Throws if no binding was produced.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public final void setContent(int stringRes) {
        binding.tvContent.setText(stringRes);
    }

    public final void setIcon(int drawableRes) {
        binding.ivIcon.setImageResource(drawableRes);
    }

}
