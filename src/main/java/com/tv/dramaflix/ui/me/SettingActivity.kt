/*
 * Builds the settings screen. createBinding inflates the layout and checks every required child
 * view, initView wires the click handlers and sets the sign-out button's visibility, and initData
 * fills in the app version and the auto-unlock toggle. initView and initData both read binding, so
 * they depend on createBinding having produced it first. Every click handler is a
 * SettingClickListener built from this activity and an integer that selects its action.
 */
package com.tv.dramaflix.ui.me

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ActivitySettingBinding
import app.me.listeners.SettingClickListener
import app.prefs.UserPrefs
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseActivity
import androidx.viewbinding.ViewBindings

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * The required views are checked one by one in a fixed order, and the method returns only once
     * all of them are found. The first lookup that fails leaves id at that view's value, so the
     * exception names exactly that view.
     */
    override fun createBinding(): ActivitySettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var id = R.id.btnPrivacyPolicy
        val btnPrivacyPolicy = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
        if (btnPrivacyPolicy != null) {
            id = R.id.btnSignOut
            val btnSignOut = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (btnSignOut != null) {
                id = R.id.btnTermsOfService
                val btnTermsOfService = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
                if (btnTermsOfService != null) {
                    id = R.id.ivAuto
                    val ivAuto = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (ivAuto != null) {
                        id = R.id.ivBack
                        val ivBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (ivBack != null) {
                            id = R.id.tvTitle
                            // tvTitle is only checked for presence and is not passed to the
                            // binding, but the layout must still contain it or this method throws.
                            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                id = R.id.tvVersion
                                val tvVersion = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (tvVersion != null) {
                                    return ActivitySettingBinding(
                                        view as ConstraintLayout, btnPrivacyPolicy, btnSignOut,
                                        btnTermsOfService, ivAuto, ivBack, tvVersion
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(SettingClickListener(this, 1))
        binding.btnTermsOfService.setOnClickListener(SettingClickListener(this, 2))
        binding.btnPrivacyPolicy.setOnClickListener(SettingClickListener(this, 3))
        binding.btnSignOut.setOnClickListener(SettingClickListener(this, 4))
        // The login flag defaults to false when unset, which hides the button. It is read once
        // here, so signing in or out while this screen stays open does not change the button.
        binding.btnSignOut.visibility =
            if (UserPrefs.userPrefs.getBoolean("sp_is_login", false)) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // versionName comes from the installed package and is placed into the version string
        // resource.
        binding.tvVersion.text = getString(R.string.version, packageManager.getPackageInfo(packageName, 0).versionName)
        // The toggle's selected state is copied from the stored auto-unlock setting each time
        // initData runs. Its listener is attached after that.
        binding.ivAuto.isSelected = UserPrefs.isAutoUnlockShortPlay()
        binding.ivAuto.setOnClickListener(SettingClickListener(this, 0))
    }

    override fun initObserver() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
