// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 3-4 ----
import android.graphics.Color
import cn.dataeye.android.utils.h_2
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 9-9 ----
import prefs.LanguagePrefs
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 23-24 ----
        h_2.t(recycler) {
            setColor(Color.TRANSPARENT)
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 27-52 ----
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
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 67-67 ----
        val code = LanguagePrefs.getLanguageCode()
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 69-69 ----
        if (LanguagePrefs.getLanguageCode().isNotEmpty()) {
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 72-72 ----
                    lang.select = true
// ---- src/main/java/com/tv/dramaflix/ui/me/LanguageActivity.kt, first commit lines 76-76 ----
        h_2.w(binding.recycler).i(languages)
