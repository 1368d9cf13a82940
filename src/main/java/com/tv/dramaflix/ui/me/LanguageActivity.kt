package com.tv.dramaflix.ui.me

import android.graphics.Color
import cn.dataeye.android.utils.h_2
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.databinding.ActivityLanguageBinding
import com.tv.dramaflix.ui.base.BaseActivity
import prefs.LanguagePrefs

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    /**
     * The adapter gets these same objects in initData, so select flags are changed in place.
     */
    val languages : ArrayList<LanguageBean> = ArrayList()
    override fun createBinding(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val recycler = binding.recycler
        h_2.t(recycler) {
            setColor(Color.TRANSPARENT)
            setDrawable(R.drawable.bg_divier_language)
        }
        h_2.P(recycler) {
            addType<LanguageBean>(R.layout.item_language)
            onClick(R.id.tvContent){
                // After this loop, only the clicked row is selected.
                languages.forEachIndexed { index, languageBean ->
                    languageBean.select = index == modelPosition
                }
                // This relies on mutable and languages having the same size and order. A longer
                // mutable would index past the end of languages.
                mutable.forEachIndexed { index, any ->
                    mutable[index] = languages[index]
                }
                notifyDataSetChanged()

                // The code of the clicked row is stored, so it applies from now on.
                var languageCode = (getModel<LanguageBean>()).code
                LanguagePrefs.setLanguageCode(languageCode)
                for (lang in languages) {
                    if (lang.code == languageCode) {
                        lang.select = true
                        break
                    }
                }

            }
        }
    }

    override fun initObserver() {
    }

    override fun initData() {
        languages.clear()
        // The order here is the display order and the index that modelPosition is matched against.
        languages.add(LanguageBean("中文简体", false,"zh_hans"))
        languages.add(LanguageBean("中文繁体", false,"zh_hant"))
        languages.add(LanguageBean("English", false,"en"))
        languages.add(LanguageBean("Tiếng Việt", false,"vi"))
        languages.add(LanguageBean("bahasa Indonesia", false,"in"))
        languages.add(LanguageBean("แบบไทย", false,"th"))
        val code = LanguagePrefs.getLanguageCode()
        // With no stored code, or a code that matches no entry, no row starts selected.
        if (LanguagePrefs.getLanguageCode().isNotEmpty()) {
            for (lang in languages) {
                if (lang.code == code) {
                    lang.select = true
                }
            }
        }
        h_2.w(binding.recycler).i(languages)
    }
}
