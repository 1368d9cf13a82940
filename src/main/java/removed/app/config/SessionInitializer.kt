// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 3-4 ----
import adconfig.AdConfigManager
import analytics.Analytics
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 11-11 ----
import builders.CoroutineBuilders
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 14-20 ----
import coroutines.CoroutineScope
import coroutines.DispatcherHolder
import coroutines.TypeChecks
import deferred.DeferredResult
import kotlin.jvm.internal.k_2
import tracking.EventCategory
import tracking.EventKey
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 31-38 ----
                    val tokenCheckStatus = DeferredResult(
                        CoroutineBuilders.startAsync(
                            scope,
                            DispatcherHolder.io.plus(k_2.a()),
                            BooleanFetcher("check/token", null, PostParamsLambda(token, 5)),
                            2
                        )
                    ).await()
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 45-52 ----
                        DeferredResult(
                            CoroutineBuilders.startAsync(
                                scope,
                                DispatcherHolder.io.plus(k_2.a()),
                                UserFetcher("user/info", null, null),
                                2
                            )
                        ).await()?.let { userBean ->
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 72-72 ----
                    val deviceSignature = TypeChecks.loginSignature()
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 75-82 ----
                    DeferredResult(
                        CoroutineBuilders.startAsync(
                            scope,
                            DispatcherHolder.io.plus(k_2.a()),
                            LoginTokenRequest("login/v1", null, configure = PostParamsLambda(deviceSignature, 7)),
                            2
                        )
                    ).await()?.let { user ->
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 108-108 ----
                        Analytics.track(
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 120-120 ----
                val deviceSignature = TypeChecks.loginSignature()
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 123-130 ----
                DeferredResult(
                    CoroutineBuilders.startAsync(
                        scope,
                        DispatcherHolder.io.plus(k_2.a()),
                        TokenFetcher("login/v1", null, PostParamsLambda(deviceSignature, 6)),
                        2
                    )
                ).await().let { user ->
// ---- src/main/java/app/config/SessionInitializer.kt, first commit lines 152-152 ----
                    Analytics.track(
