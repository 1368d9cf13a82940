/*
 * Collects callbacks from camera, tab, task, web-view, token and invocation interfaces into one
 * class, so a single object can be registered wherever any of them is expected. Each method
 * handles its own event alone: some log, one discards an image, one builds a camera surface, and
 * the rest pass their argument straight to a static helper. The methods share no state, so they
 * can be called in any order.
 */
package app.misc

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.k0_2
import androidx.emoji2.text.s_2
import app.ads.AdConfigManager
import app.log.Logger
import callback.EventCallback
import camera.SurfaceProvider
import camera.SurfaceRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient
import com.tv.dramaflix.R
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.n_2
import com.vungle.ads.internal.util.o_2
import java.io.InputStream
import surface.SurfaceResultListener

class AppCallbacks(config: s_2) : OnCompleteListener<Any>,
	SurfaceProvider,
	EventCallback,
	GPWebViewClient.FinishListener,
	TabLayoutMediator.TabConfigurationStrategy,
	OnFailureListener, 
	INativeTokenGeneratorListener,
	IInvocationCallbackInvoker,
	n_2,
	j0_2 {
	
	// Closes an image that was acquired by mistake
	override fun a(proxy: k0_2) {
		try {
			// use closes what c() returns when the block ends, even if the log call throws.
			proxy.c().use { image ->
				Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $image")
			}
		} catch (e: IllegalStateException) {
			// An IllegalStateException from acquiring or closing is only logged; the caller never
			// sees it.
			Log.e("ImageCapture", "Failed to acquire latest image.", e)
		}
	}
	
	override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) = surfaceRequest.run {
		// The buffer matches the requested resolution (for example 1920x1080), and the texture is
		// detached from the GL context before the surface is handed out.
		SurfaceTexture(0).apply {
			setDefaultBufferSize(resolution.width, resolution.height)
			detachFromGLContext()
		}.let { surfaceTexture ->
			Surface(surfaceTexture).let { surface ->
				provideSurface(surface, AdConfigManager.executor(), SurfaceResultListener(surfaceTexture, surface))
			}
		}
	}
	
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the home tab and 1 the video tab; every other position, including 2 or a
        // negative value, gets the me tab.
        when (position) {
            0 -> {
                tab.setCustomView(R.layout.tab_home)
            }
            1 -> {
                tab.setCustomView(R.layout.tab_video)
            }
            else -> {
                tab.setCustomView(R.layout.tab_me)
            }
        }
        Logger.info("TabConfigurationStrategy, i = $position", tag = "TabLayout")
    }
	
	override fun finish(success: Boolean) {
		GpUtil.c(success)
	}
	
	override fun invokeCallback(invocation: Invocation) {
		SharedInstances.a(invocation)
	}
	
	/**
	 * Only the success flag is logged; a failed task's exception is not read.
	 */
	override fun onComplete(task: Task<Any>) {
		Logger.info("subscribeToTopic, result = ${task.isSuccessful}", tag = "GpFirebaseTAG")
	}
	
	override fun onFailure(e: Exception) {
		Logger.error("firebase_dynamicLinks_onFailure=${e.message}", tag = "TestApi")
	}
	
	override fun onReady(token: String) {
		InMemoryTokenStorage.a(token)
	}
	
	override fun provideObjectInputStream(stream: InputStream) = o_2.a(stream)
	
	
}
