/*
 * Holds the settings screen's views in read-only properties. The ConstraintLayout root is private
 * and reached only through getRoot, which returns it typed as a plain View, so layout-specific
 * calls need a cast.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** activity_setting, built by SettingActivity.createBinding. */
class ActivitySettingBinding(
    private val rootView: ConstraintLayout, val btnPrivacyPolicy: RelativeLayout, val btnSignOut: TextView,
    val btnTermsOfService: RelativeLayout, val ivAuto: ImageView, val ivBack: ImageView, val tvVersion: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
