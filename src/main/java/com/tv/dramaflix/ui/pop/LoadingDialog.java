/*
 * Popup window whose content view is handed to onViewCreated, which rejects a null view and looks
 * up the progress description text.
 */
package com.tv.dramaflix.ui.pop;

import android.view.View;
import android.widget.TextView;

import com.tv.dramaflix.R;

import runtime.Intrinsics;

import razerdp.basepopup.BasePopupWindow;

public final class LoadingDialog extends BasePopupWindow {

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "contentView");
        TextView textView = (TextView) view.findViewById(R.id.tvProgressDes);
    }


    /**
     * Protected, so instances come only from subclasses or this package; it passes null to the
     * base popup constructor.
     */
    protected LoadingDialog() {
        super(null);
    }

}
