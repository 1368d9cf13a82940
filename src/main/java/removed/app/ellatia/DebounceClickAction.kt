// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 25-28 ----
                (p1 as HttpRequestBuilder).addParams(
                    "ellatiaId" to fragment.shortPlayInfo!!.id,
                    "status" to if (fragment.shortPlayInfo!!.collect == 1) 1 else 0
                )
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 36-36 ----
                (p1 as GetBuilder).addParam("ellatiaId", fragment.shortPlayInfo!!.id)
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 49-50 ----
                    LogConfig.report(fragment.requireContext(), "ellatia", it.id)
                    Analytics.track(
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 58-58 ----
                Analytics.track(
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 63-63 ----
                    // Every pending callback on the view's handler is cleared before the list
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 65-67 ----
                    v.handler.removeCallbacksAndMessages(null)
                    ImageLoader.openSource(
                        fragment,
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 76-76 ----
                Analytics.track(
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 81-83 ----
                    v.handler.removeCallbacksAndMessages(null)
                    ImageLoader.openSource(
                        fragment,
// ---- src/main/java/app/ellatia/DebounceClickAction.kt, first commit lines 91-91 ----
                CoroutineLauncher.launch(v, CollectToggleCoroutine(fragment, v))
