// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 18-19 ----
        val list = c6.b_2(
            scope.async(qe.m0_2.b + kotlin.jvm.internal.k_2.a()) {
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 27-27 ----
        ).h()
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 30-33 ----
            viewModel.progressLive.k(list)
            if (VideoDataPrefs.videoDataPrefs == null) {
                VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
            }
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 36-36 ----
            if (!VideoDataPrefs.videoDataPrefs!!.getBoolean(
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 42-46 ----
                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
                val edit = VideoDataPrefs.videoDataPrefs!!.edit()
                for (item in vd.m_2.V(list, 10)) {
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 55-55 ----
                        DramaFlixApp.gson.f(info)
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 60-64 ----
                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
                VideoDataPrefs.videoDataPrefs!!.edit()
                    .putString("app_video_detail_id_list", DramaFlixApp.gson.f(idList)).apply()
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 66-68 ----
                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
// ---- src/main/java/app/ellatia/RecommendCacheSaver.kt, first commit lines 70-70 ----
                VideoDataPrefs.videoDataPrefs!!.edit()
