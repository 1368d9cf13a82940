/*
 * Lists six fixed languages, each with a code, and marks the saved app language as selected before
 * handing the list to the recycler.
 */
package com.tv.dramaflix.ui.me

import app.callbacks.divider
import app.callbacks.models
import app.callbacks.setup
import app.me.listeners.LanguageCallback
import app.prefs.TokenPrefs
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.databinding.ActivityLanguageBinding
import com.tv.dramaflix.ui.base.BaseActivity

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    /**
     * Filled only in initData, which clears it first, so running initData again does not duplicate
     * rows.
     */
    val languages : ArrayList<LanguageBean> = ArrayList()
    override fun createBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val recycler = binding.recycler
        recycler.divider {
            setDrawable(R.drawable.bg_divier_language)
        }
        // LanguageCallback registers the row type, binds the rows and handles the taps.
        recycler.setup { LanguageCallback(this@LanguageActivity, 1).invoke(this, it) }
    }

    override fun initObserver() {
    }

    override fun initData() {
        languages.clear()
        languages.add(LanguageBean("中文简体", false,"zh_hans"))
        languages.add(LanguageBean("中文繁体", false,"zh_hant"))
        languages.add(LanguageBean("English", false,"en"))
        languages.add(LanguageBean("Tiếng Việt", false,"vi"))
        languages.add(LanguageBean("bahasa Indonesia", false,"in"))
        languages.add(LanguageBean("แบบไทย", false,"th"))
        val code = TokenPrefs.getAppLanguage()
        // An empty saved code selects nothing, and so does a code missing from the list. A saved
        // "vi" marks only the Tiếng Việt row, since each code appears once.
        if (TokenPrefs.getAppLanguage().isNotEmpty()) {
            for (lang in languages) {
                if (lang.code == code) {
                    lang.isSelect = true
                }
            }
        }
        // Assigned after the flags are set, so the first bind already shows the selection.
        binding.recycler.models = languages
    }
}
