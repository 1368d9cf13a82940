// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 3-3 ----
import ads.AdConfigStore
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 8-8 ----
import appcontext.AppContext
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 13-20 ----
import databinding.ItemVideoSelectBinding
import databinding.LayoutVideoCategory2Binding
import dataeye.DataEyeHolder
import events.EventReporter
import org.json.JSONObject
import qe.x0_2
import tracking.TrackEvent
import tracking.TrackParam
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 24-24 ----
 * kind, 0 to 21. Invoke casts its argument to the type that kind expects, so any other type throws
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 29-64 ----
    /**
     * Kind 16 returns the first non-null result of the two lookups unchanged. Other kinds pass a
     * found result through x7.a_2.t. Both return null when neither lookup finds one.
     */
    fun lookupSerializer(kClass: me.d_2): ze.c_2? = when (kind) {
        16 -> q8.g_2.i(kClass) ?: cf.i1_2.a.get(kClass) as ze.c_2?
        else -> {
            var serializer: ze.c_2? = q8.g_2.i(kClass)
            if (serializer == null) {
                serializer = cf.i1_2.a.get(kClass) as ze.c_2?
            }
            if (serializer != null) x7.a_2.t(serializer) else null
        }
    }

    fun buildDescriptor(builder: af.a_2) {
        when (kind) {
            // Kind 18 leaves the builder empty.
            18 -> return
            else -> {
                // The five element names are added in this fixed order.
                val primitiveDescriptor = j3.f_2.s
                af.a_2.a(builder, "JsonPrimitive", df.l_2(primitiveDescriptor))
                val nullDescriptor = j3.f_2.t
                af.a_2.a(builder, "JsonNull", df.l_2(nullDescriptor))
                val literalDescriptor = j3.f_2.u
                af.a_2.a(builder, "JsonLiteral", df.l_2(literalDescriptor))
                val objectDescriptor = j3.f_2.v
                af.a_2.a(builder, "JsonObject", df.l_2(objectDescriptor))
                val arrayDescriptor = j3.f_2.w
                af.a_2.a(builder, "JsonArray", df.l_2(arrayDescriptor))
            }
        }
    }

    fun configurePost(request: d6.b_2) {
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 68-68 ----
            0 -> request.g(Pair("scenes", "SIGN_DOUBLE_REEL_ROCKET"))
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 71-71 ----
            1 -> request.g(Pair("keyMarks", arrayOf("community_manage","reelrocket_offer_recommend_show_time","reelrocket_offer_recommend_interval_time",
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 77-80 ----
            2 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            3 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            4 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            else -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 84-84 ----
    fun bindItem(holder: n5.c_2) {
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 87-87 ----
                val bean = holder.m<CategoryBean>()
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 89-89 ----
                val viewBinding = holder.s
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 92-96 ----
                    val bound = LayoutVideoCategory2Binding::class.java
                        .getMethod("a", View::class.java)
                        .invoke(null, holder.itemView)
                    binding = bound as LayoutVideoCategory2Binding
                    holder.s = binding
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 103-104 ----
                val bean = holder.m<VideoDetailBean>()
                val viewBinding = holder.s
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 107-111 ----
                    val bound = ItemVideoSelectBinding::class.java
                        .getMethod("a", View::class.java)
                        .invoke(null, holder.itemView)
                    binding = bound as ItemVideoSelectBinding
                    holder.s = binding
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 138-144 ----
        0 -> configurePost(p1 as d6.b_2)
        1 -> configurePost(p1 as d6.b_2)
        2 -> configurePost(p1 as d6.b_2)
        3 -> configurePost(p1 as d6.b_2)
        4 -> configurePost(p1 as d6.b_2)
        5 -> configurePost(p1 as d6.b_2)
        6 -> bindItem(p1 as n5.c_2)
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 146-150 ----
            val divider = p1 as n5.g_2
            divider.b(R.drawable.divider_select_video)
            divider.d = 1
            divider.b = true
            divider.c = true
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 153-153 ----
        8 -> bindItem(p1 as n5.c_2)
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 156-159 ----
            // The preferences are created on first use, so this kind works before anything else
            // has opened the store.
            if (AdConfigStore.preferences == null) {
                AdConfigStore.preferences = AdConfigStore.createPreferences()
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 161-180 ----
            val preferences = AdConfigStore.preferences
            val currentMediation = preferences!!.getString("sp_ad_mediation", "") ?: ""
            // An empty stored mediation means none was chosen yet. Only then is MAX reported to
            // both the event reporter and the DataEye user properties.
            if (TextUtils.isEmpty(currentMediation)) {
                val packageInfo = AppContext.get().packageManager
                    .getPackageInfo(AppContext.get().packageName, 0)
                val isUpdateUser = packageInfo.firstInstallTime < packageInfo.lastUpdateTime
                EventReporter.report(TrackEvent.AGGREGATED_AD, Pair(TrackParam.TYPE, "MAX"))
                val userProperties = JSONObject()
                userProperties.put("aggregated_ad", "MAX")
                try {
                    // Any exception from the DataEye call is dropped, so the ad config below is
                    // still applied.
                    DataEyeHolder.sdk?.user_set(userProperties)
                } catch (e: Exception) {
                }
                AdConfigStore.ensureMediation()
            }
            AdConfigStore.ensureMediation()
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 185-185 ----
                val currentConfig = AdConfigStore.getAdIdConfig()
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 188-188 ----
                    AdConfigStore.saveAdIdConfig(config)
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 194-220 ----
        // Kind 10 tests for null, 11 casts to String, 12 and 13 return null on a type mismatch
        // instead of throwing, 14 returns its argument and 15 always returns null.
        10 -> (p1 == null)
        11 -> (p1 as String)
        12 -> p1 as? qe.y_2
        13 -> p1 as? x0_2
        14 -> p1
        15 -> null
        16 -> lookupSerializer(p1 as me.d_2)
        17 -> lookupSerializer(p1 as me.d_2)
        18 -> buildDescriptor(p1 as af.a_2)
        19 -> buildDescriptor(p1 as af.a_2)
        20 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as df.j_2
            val builder = StringBuilder()
            ef.b0_2.a(builder, key)
            // This yields "key:value", with the key written by ef.b0_2.a and the value by its
            // toString.
            builder.append(':').append(value).toString()
        }
        else -> {
            // The package name needs backticks because if is a Kotlin keyword.
            val entry = p1 as `if`.e_2<*, *>
            qa.d_2.f(entry.a)
        }
// ---- src/main/java/app/rewards/SwitchLambda.kt, first commit lines 234-245 ----
        @JvmField val isNull = SwitchLambda(10)
        @JvmField val lineIdentity = SwitchLambda(11)
        @JvmField val dispatcherSafeCast = SwitchLambda(12)
        @JvmField val executorDispatcherSafeCast = SwitchLambda(13)
        @JvmField val identity = SwitchLambda(14)
        @JvmField val ignoreError = SwitchLambda(15)
        @JvmField val serializerLookup = SwitchLambda(16)
        @JvmField val nullableSerializerLookup = SwitchLambda(17)
        @JvmField val emptyDescriptorBuilder = SwitchLambda(18)
        @JvmField val jsonElementDescriptorBuilder = SwitchLambda(19)
        @JvmField val jsonEntryToString = SwitchLambda(20)
        @JvmField val entryMapper = SwitchLambda(21)
