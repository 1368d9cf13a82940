// The start command's host: stands in for a device. It starts the backend stand-in, launches the
// manifest's launcher activity in Robolectric and follows the app until its main screen shows,
// writing each screen it reaches to target/run/ as visible text (NAME.txt) and a picture (NAME.png).
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.shortplay.core.NetClient
import com.drake.net.NetConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val out = File("target/run").apply { mkdirs() }

    @Test
    fun start() {
        val server = BackendServer.start(System.getProperty("backend.port", "0").toInt())
        try {
            NetConfig.host = "http://127.0.0.1:${server.port()}/"
            NetClient.host = NetConfig.host // the player's server: the app took it from api_host at its start
            val context = RuntimeEnvironment.getApplication()
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity = launch(intent)
            write(activity, "1-" + activity.javaClass.simpleName)
            var screen = 2
            // Each pass lets the app's clock run one second and its network threads work.
            for (second in 1..60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(150)
                val next = shadowOf(activity).nextStartedActivity ?: continue
                intent = next
                activity = launch(intent)
                write(activity, "$screen-" + activity.javaClass.simpleName)
                screen++
                if (activity.javaClass.simpleName == "MainActivity") break
            }
            check(activity.javaClass.simpleName == "MainActivity") { "the main screen did not show" }
        } finally {
            server.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun write(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder()
        collectText(root, text)
        File(out, "$name.txt").writeText(text.toString())
        println("screen $name: ${text.toString().trim().replace('\n', '|')}")
    }

    private fun collectText(view: View, text: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) text.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), text)
    }
}
