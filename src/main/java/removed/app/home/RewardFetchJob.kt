// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 3-7 ----
import androidx.recyclerview.widget.g0_2
import c6.Deferred
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.DramaFlixApp
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 9-19 ----
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.jvm.internal.k_2
import kotlin.reflect.typeOf
import me.CoroutineUtils
import app.dispatch.handleChapterChange
import q8.CoroutineBuilders
import qe.CoroutineScope
import qe.DispatcherHolder
import qe.JobKey
import qe.TypeChecks
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 21-21 ----
import v5.ApiConfig
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 24-25 ----
 * Sends the request to "reward/get" and waits for a ScenesBean. Only after that does it trigger a
 * chapter change on the app instance.
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 30-53 ----
        val block = FeatureLambda.rewardRequest
        Deferred(
            CoroutineBuilders.async(scope, DispatcherHolder.io + k_2.a()) {
                val req = g0_2.h(this)
                req.setPath("reward/get")
                req.method = 5
                req.setGroup(this.coroutineContext[JobKey.Key])
                req.setTag(null)
                block.invoke(req)
                ApiConfig.requestInterceptor?.intercept(req)
                TypeChecks.putType(req.tags, typeOf<ScenesBean>())
                val request = req.buildRequest()
                val response = req.okHttpClient.newCall(request).execute()
                // Cancellation and NetException are rethrown unchanged. Any other converter
                // failure is wrapped in ConvertException, which carries the response.
                try {
                    AdInfoMapper.converterOf(response.request)
                        .convert(CoroutineUtils.javaTypeOf(typeOf<ScenesBean>(), false), response) as ScenesBean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
// ---- src/main/java/app/home/RewardFetchJob.kt, first commit lines 56-62 ----
        ).await()

        // This line is reached only after await returns, so a failed or cancelled request never
        // triggers the chapter change.
        DramaFlixApp.instance.handleChapterChange()
    }
}
