// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 8-9 ----
import app.common.ActivityRunnable
import app.common.putItemType
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 11-11 ----
import app.feature.home.FeatureLambda
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 19-20 ----
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 23-24 ----
 * Type 0 handles a click on a language row. Any other value sets up the adapter and registers the
 * type 0 handler for row clicks.
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 35-35 ----
                val bean = holder.getModel() as LanguageBean
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 47-47 ----
                TokenPrefs.appLanguage = bean.code
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 75-75 ----
                Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 21), 1500)
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 82-89 ----
                // LanguageBean's own modifiers decide whether it is registered in interfaceTypes
                // or in itemTypes.
                if (Modifier.isInterface(LanguageBean::class.java.modifiers)) {
                    putItemType(itemLanguage, 24, adapter.interfaceTypes, typeOf<LanguageBean>())
                } else {
                    putItemType(itemLanguage, 25, adapter.itemTypes, typeOf<LanguageBean>())
                }
                adapter.itemConfig = FeatureLambda.languageAdapterConfig
// ---- src/main/java/app/me/listeners/LanguageCallback.kt, first commit lines 92-92 ----
                    LanguageCallback(activity, 0)
