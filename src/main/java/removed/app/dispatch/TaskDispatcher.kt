// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 3-13 ----
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 16-31 ----
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.Size
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.camera.core.ImageCaptureException

import cn.dataeye.android.utils.DataEyeLog
import cn.dataeye.android.utils.o

import com.google.protobuf.c2_2
import com.google.protobuf.d2_2
import com.google.protobuf.h2_2
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 34-99 ----
import app.dispatch2.ActionRunnable

import analytics.AnalyticsLogger
import arch.ValueFunction
import bitmaps.ReusableBitmapPool
import callbacks.ResourceCallback
import construction.InstanceConstructor
import decoding.DecodeListener
import encoding.EncodeOptions
import encoding.ResourceWriter
import events.EventCallback
import executors.SequentialExecutor
import futures.ResultCallback
import gif.GifImageDrawable
import gifdecoding.StandardDecoder
import imagecore.CameraImage
import imagecore.CroppableImage
import imagecore.FixedImageInfo
import imaging.ImagePacket
import imaging.PacketOperation
import modelloading.BytesLoader
import modelloading.DirectLoader
import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.MultiLoaderFactory
import modelloading.UriDelegatingLoader
import permission.PermissionChecks
import permission.SettingsIntents
import protocol.ConnectionType
import protocol.DeveloperConsentChoice
import protocol.NumberedOption
import protocol.OperativeEventErrorType
import protocol.Platform
import providers.ValueProvider
import resources.HeldResource
import settings.SettingsDefaults
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import support.BoundAction
import support.HttpConnectionHolder
import util.ByteBuffers

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidParameterException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 101-101 ----
 * Shared implementation of several callback and factory interfaces; [kind] selects the behaviour.
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 103-355 ----
open class TaskDispatcher(@JvmField var kind: Int) : PacketOperation, ValueFunction, ResultCallback,
    OpenHelperFactory, d2_2, h2_2, DecodeListener, LoaderFactory, ResourceCallback, ResourceWriter,
    AnalyticsLogger, ValueProvider, EventCallback, InstanceConstructor {

    /**
     * Kind 21 takes every fallback branch: OperativeEventErrorType lookup, UriDelegatingLoader,
     * LinkedHashMap, SettingsDefaults, and apply returning its input unchanged.
     */
    constructor() : this(21)

    // Kinds other than the supported ones fall back to 11; the second argument is not used.
    constructor(kind: Int, ignored: Int) : this(
        if (kind == 12 || kind in 19..22 || kind in 27..29) kind else 11
    )

    fun setFlagX(z: Boolean) {
    }

    fun setFlagY(z: Boolean) {
    }

    fun clearState() {
    }


    override fun create(config: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory)
    }

    override fun onReady() {
    }

    override fun onUpdate(code: Int, value: Any?) {
    }


    override fun onFailure(error: Throwable?) {
    }

    override fun onBoundsObtained() {
    }

    override fun onDecodeFinished(bitmap: Bitmap?, pool: ReusableBitmapPool?) {

    }

    /**
     * Numbers outside each enum's range return null. Every kind except 7, 8 and 11 resolves
     * through OperativeEventErrorType.
     */
    override fun findValueByNumber(number: Int): c2_2? {
        return when (kind) {
            7 -> when (number) {
                0 -> Platform.PLATFORM_UNSPECIFIED
                1 -> Platform.PLATFORM_ANDROID
                2 -> Platform.PLATFORM_IOS
                else -> null
            }
            8 -> when (number) {
                0 -> DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_UNSPECIFIED
                1 -> DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_TRUE
                2 -> DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_FALSE
                else -> null
            }
            11 -> when (number) {
                0 -> ConnectionType.CONNECTION_TYPE_UNSPECIFIED
                1 -> ConnectionType.CONNECTION_TYPE_WIFI
                2 -> ConnectionType.CONNECTION_TYPE_CELLULAR
                else -> null
            }
            else -> when (number) {
                0 -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED
                1 -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                else -> null
            }
        }
    }

    override fun encode(
        resource: Any?,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        // Only IOException is handled; a resource that is not a HeldResource holding a
        // GifImageDrawable throws ClassCastException.
        val drawable = (resource as HeldResource).get() as GifImageDrawable
        return try {
            // The decoder's raw bytes are written unchanged rather than re-encoded. The read-only
            // view has its own position, so writing does not move the source buffer.
            ByteBuffers.toFile(
                (drawable.state.frameLoader.decoder as StandardDecoder).rawData.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun onSuccess(result: Any?) {
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            1 -> BytesLoader(BoundAction(this, 22), 0)
            2 -> DirectLoader(0)
            else -> {
                val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
                UriDelegatingLoader(uriLoader, 0)
            }
        }
    }

    override fun encodeMode(options: EncodeOptions): Int {
        return 1
    }

    override fun convert(source: Any?): Any {
        // A non-Int source throws ClassCastException. Unknown numbers map to UNRECOGNIZED instead
        // of null.
        val fromNumber: NumberedOption? = NumberedOption.forNumber(source as Int)
        return fromNumber ?: NumberedOption.UNRECOGNIZED
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            5 -> {
                // Decode only the crop region of the JPEG and move the transform into the cropped space.
                val packet = input as ImagePacket
                val cropRect = packet.cropRect
                val jpeg = packet.data as ByteArray
                val decoder = try {
                    // An IOException from an undecodable JPEG is rethrown as ImageCaptureException
                    // with code 1; other failures propagate unchanged.
                    BitmapRegionDecoder.newInstance(jpeg, 0, jpeg.size, false)
                } catch (e: IOException) {
                    throw ImageCaptureException(1, "Failed to decode JPEG.", e)
                }
                val bitmap = decoder.decodeRegion(cropRect, BitmapFactory.Options())
                val exif = packet.exif
                // Throws NullPointerException when the packet has no exif, before any output
                // packet is built.
                Objects.requireNonNull(exif)
                // The decoded bitmap already holds only the crop region, so the new crop covers
                // the whole bitmap. For a crop of (100, 50, 500, 350) the bitmap is 400x300, the
                // rect is (0, 0, 400, 300), and the translation below moves original point (100,
                // 50) to the origin.
                val rect = Rect(0, 0, bitmap.width, bitmap.height)
                val rotationDegrees = packet.rotationDegrees
                val matrix = Matrix(packet.transform)
                matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
                val captureResult = packet.captureResult
                return ImagePacket(
                    bitmap, exif, 42, Size(bitmap.width, bitmap.height), rect, rotationDegrees,
                    matrix, captureResult
                )
            }
            6 -> {
                val packet = input as ImagePacket
                val image = packet.data as CameraImage
                val info = FixedImageInfo.create(
                    image.imageInfo.tagBundle,
                    image.imageInfo.timestamp,
                    packet.rotationDegrees,
                    packet.transform
                )
                val croppable = CroppableImage(image, packet.size, info)
                // This kind does not crop any pixels: the crop rect is only attached to the
                // wrapper. The timestamp comes from the camera image, while rotation and transform
                // come from the packet.
                croppable.setCropRect(packet.cropRect)
                return croppable
            }
            else -> return input
        }
    }

    override fun logEvent(params: Bundle?) {
        // params is ignored; the message is written only when DEBUG logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics", "Skipping logging Crashlytics event to "
                        + "Firebase, no Firebase Analytics", null
            )
        }
    }

    override fun construct(): Any {
        return when (kind) {
            // Each call returns a new empty collection. ConcurrentSkipListMap keeps keys sorted,
            // so keys must be mutually comparable and non-null.
            23 -> LinkedHashSet<Any?>()
            24 -> ConcurrentSkipListMap<Any, Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    override fun get(): Any {
        return when (kind) {
            // Each call creates its own single-thread executor, so tasks are ordered only within
            // one returned instance.
            13 -> SequentialExecutor(Executors.newSingleThreadExecutor())
            else -> SettingsDefaults.instance
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    fun prepareVpnIntent(activity: Activity, permission: String): Intent? {
        // Any permission other than BIND_VPN_SERVICE always opens the app details screen.
        if (PermissionChecks.isSamePermission(permission, "android.permission.BIND_VPN_SERVICE")) {
            val vpnPrepareIntent: Intent? = VpnService.prepare(activity)
            return if (!PermissionChecks.hasActivityFor(activity, vpnPrepareIntent)) {
                SettingsIntents.appDetails(activity)
            } else {
                vpnPrepareIntent
            }
        }
        return SettingsIntents.appDetails(activity)
    }

    // check whether already prepared for vpn service
    fun isVpnPrepared(activity: Context, permission: String): Boolean {
        // True for any permission other than BIND_VPN_SERVICE. For that permission it is true only
        // when VpnService.prepare returns null, meaning consent was already granted.
        val isVpn = !PermissionChecks.isSamePermission(permission, "android.permission.BIND_VPN_SERVICE") ||
                VpnService.prepare(activity) == null
        return isVpn
    }

    val isDisabled: Boolean
        get() = false

    fun onNoop() {
    }


    fun passThroughKeyListener(input: KeyListener?): KeyListener? = input


    fun passThroughTransformation(source: TransformationMethod?): TransformationMethod? = source

    fun passThroughFilters(filters: Array<InputFilter>): Array<InputFilter> = filters

    fun passThroughInputConnection(ic: InputConnection?, outAttrs: EditorInfo): InputConnection? =
        ic

// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 363-363 ----
            return DramaFlixApp.INSTANCE
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 372-403 ----

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpConnectionHolder {
            val url2: URL = URL(url)
            // URLs whose connection is not HttpURLConnection fail here with ClassCastException.
            val conn = url2.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return HttpConnectionHolder(conn)
        }

        @JvmStatic
        @Throws(o.a::class, IOException::class)
        fun postData(
            url: String,
            json: String?,
            ifForm: Boolean,
            socketFactory: SSLSocketFactory?,
            header: HashMap<String?, String?>,
        ): String {
            val conn = URL(url).openConnection() as HttpURLConnection
            var out: OutputStream? = null
            var bufferedOut: BufferedOutputStream? = null
            var inputStream: InputStream? = null
            var reader: BufferedReader? = null
            try {
                // The socket factory applies only to HTTPS connections; it is ignored for plain
                // HTTP.
                if (socketFactory != null) {
                    if (conn is HttpsURLConnection) {
                        conn.sslSocketFactory = socketFactory
// ---- src/main/java/app/dispatch/TaskDispatcher.kt, first commit lines 406-552 ----

                if (json == null) {
                    throw InvalidParameterException("Content is null")
                }

                conn.doOutput = true
                conn.requestMethod = "POST"
                val onos: BufferedOutputStream
                if (ifForm) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn.useCaches = false
                    conn.setRequestProperty("charset", "utf-8")

                    for ((key, value) in header) {
                        conn.setRequestProperty(key, value)
                    }

                    val outputContent: ByteArray = json.toByteArray(charset("UTF-8"))

                    // The fixed length is the UTF-8 byte count, not the character count; "é" is
                    // one character but two bytes. It has to be set before outputStream is
                    // obtained.
                    conn.setFixedLengthStreamingMode(outputContent.size)
                    val f: OutputStream = conn.outputStream
                    out = f

                    onos = BufferedOutputStream(f)
                    bufferedOut = onos

                    onos.write(outputContent)
                } else {
                    conn.setRequestProperty("Content-Type", "application/gzip")

                    // Failures while compressing or writing the body are reported as invalid parameters
                    onos = try {
                        val outputContent: ByteArray = gzipCompress(json)

                        for ((key, value) in header) {
                            conn.setRequestProperty(key, value)
                        }

                        val f: OutputStream = conn.outputStream
                        out = f
                        val stream = BufferedOutputStream(f)
                        bufferedOut = stream
                        stream.write(outputContent)
                        stream
                    } catch (e: IOException) {
                        // The message can be null when the IOException had none.
                        throw InvalidParameterException(e.message)
                    }
                }

                // The body must be flushed and closed before responseCode is read, which completes
                // the request. Nulling the references stops the finally block from closing them a
                // second time.
                onos.flush()
                onos.close()
                bufferedOut = null
                out?.close()
                out = null

                val code = conn.responseCode
                DataEyeLog.d("ThinkingAnalytics.HttpService", "ret_code:$code")

                // Any code other than 200, including other 2xx codes, is treated as failure.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw o.a("Service unavailable with response code: $code")
                }

                //在来服务器返回的数据
                val input: InputStream = conn.inputStream
                inputStream = input
                // Without an explicit charset the response is decoded with the platform default.
                val lineReader = BufferedReader(InputStreamReader(input))
                reader = lineReader
                val resultBuffer = StringBuffer()
                var tempLine: String?

                do {
                    // readLine drops line terminators, so a multi-line response is joined without
                    // separators: "a\nb" comes back as "ab".
                    tempLine = lineReader.readLine()
                    if (tempLine == null) {
                        break
                    }
                    resultBuffer.append(tempLine)
                } while (true)

                input.close()
                lineReader.close()

                return resultBuffer.toString()
            } finally {
                // Anything still open after an exception is closed here, and close failures are
                // swallowed so they cannot replace the original exception. The connection is
                // always disconnected, including when json is null.
                if (bufferedOut != null) {
                    try {
                        bufferedOut.close()
                    } catch (e: IOException) {
                    }
                }
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: IOException) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                    }
                }
                conn.disconnect()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipCompress(paramString: String): kotlin.ByteArray {
            //创建字节数组输出流
            val out = ByteArrayOutputStream(paramString.toByteArray(Charset.defaultCharset()).size)
            //使用指定的输出流outputStream创建一个新的GZIPOutputStream
            val gzipOutputStream: OutputStream = GZIPOutputStream(out)
            //将字符串参数写入GZIPOutputStream
            gzipOutputStream.write(paramString.toByteArray(Charset.defaultCharset()))
            //关闭当前流，此处关闭gzip输出流
            gzipOutputStream.close()

            // Read the bytes only after closing the gzip stream: close finishes deflation and
            // writes the GZIP trailer, so bytes taken earlier would form a truncated archive.
            // Closing the ByteArrayOutputStream afterwards has no effect on the returned array.
            return out.toByteArray().also {
                //关闭字节数组输出流
                out.close()
            }
        }
    }
}
