/*
 * Gathers the images, selected feedback category and text fields from a FeedbackSubmitActivity,
 * uploads the images, then posts the feedback form and closes the screen. submit drives the whole
 * flow. An image that is already compressed has a plain file path. Any other image is a URI that
 * getPath tries to map to a real file, with copyUri2Cache as the fallback that copies the content
 * into the cache directory. The uploaded image results are joined into one string and sent with
 * the form. Only after the form request returns is a refresh event posted, a success toast shown
 * and the activity finished.
 */
package feedback

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.net.toUri
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.RefreshFeedBackEvent
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import app.coroutine2.EventBus
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import utils.UriUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Array
import java.lang.reflect.Method

/**
 * The activity supplies imageList, questionData and the two text fields, and receives the loading
 * and finish calls. The submitter keeps no state of its own between calls.
 */
class FeedbackSubmitter(private val activity: FeedbackSubmitActivity) {

    /**
     * 核心提交逻辑
     */
    suspend fun submit(scope: CoroutineScope) {
        // The loading indicator is turned on first and turned off only at the end of the normal
        // path, just before finish.
        activity.showLoading(true)

        // 1. 准备文件
        val compressFiles = ArrayList<File>()
        // Entries with null imageData are skipped, and any file that does not exist at the end is
        // left out without notice. So compressFiles may be shorter than imageList, or empty.
        for (photoData in activity.imageList) {
            photoData.imageData?.let {
                // A compressed image already sits at a plain file path, so no URI resolution is
                // needed.
                if (it.isCompressed) {
                    val compressF = File(it.availablePath)
                    if (compressF.exists()) {
                        compressFiles.add(compressF)
                    }
                } else {
                    var file: File? = null
                    val imageUri = it.availablePath.toUri()
                    // getPath is tried first, and the content is copied to the cache only when it
                    // returns null. A non-null File from getPath is not checked here, so one that
                    // does not exist is dropped by the check below instead of falling back to the
                    // copy.
                    val path = imageUri?.let { uri -> getPath(uri) }
                    if (path == null) {
                        file = copyUri2Cache(imageUri)
                    } else {
                        file = path
                    }
                    if (file?.exists() == true) {
                        compressFiles.add(file)
                    }
                }
            }
        }

        // 2. 上传图片
        // This stays empty when no file survived, so "feedbackImages" is then sent as an empty
        // string.
        var imgUrl = ""
        // The upload is skipped entirely when no file survived step 1.
        if (compressFiles.size > 0) {
            val uploadBlock: BodyRequest.() -> Unit = {
                param("file", compressFiles)
            }
            // Passing SupervisorJob() in the context makes it the new coroutine's parent in place
            // of the scope's job, so cancelling the scope does not cancel the upload. await still
            // suspends submit until the upload returns.
            val result = scope.async(Dispatchers.IO + SupervisorJob()) {
                universalUpload("universal/upload", null, uploadBlock)
            }.await()
            // The returned values are joined with commas; for example, two results "a" and "b"
            // give "a,b".
            imgUrl = result.joinToString(",")
        }

        // 3. 获取选中数据
        var feedType = ""
        var otherType = ""

        // Only a selected type contributes. If several types are marked, the last one in list
        // order wins, and within it the last selected question wins. With nothing selected, both
        // values stay empty strings.
        for (data in activity.questionData) {
            if (data.isSelect) {
                feedType = data.typeId
                for (question in data.questionList) {
                    if (question.isSelect) {
                        otherType = question.question
                    }
                }
            }
        }

        // 4. 构建反馈请求
        val block: BodyRequest.() -> Unit = {
            param("type", feedType)
            param("content", activity.binding.etProblemDetail.text.toString())
            param("contact", activity.binding.etContact.text.toString())
            param("feedbackImages", imgUrl)
            param("problemType", otherType)
        }

        // This uses the same dispatcher and parent arrangement as the image upload. The steps
        // below run only once this call returns normally.
        scope.async(Dispatchers.IO + SupervisorJob()) {
            upload("upload/feedback/", null, block)
        }.await()

        // 5. 发送事件并结束
        EventBus.post(RefreshFeedBackEvent())
        val message = activity.getString(R.string.success)
        // The toast is posted to the main looper because submit may resume on an IO thread after
        // the awaits.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(DramaFlixApp.instance, message, Toast.LENGTH_SHORT).show()
        }
        activity.showLoading(false)
        activity.finish()
    }

    /**
     * 通过uri获取文件
     */
    @SuppressLint("NewApi")
    private fun getPath(uri: Uri): File? {
        // Resolution is tried in a fixed order. Path prefixes mapping to storage roots come first,
        // on Android 7.0 and later only. Then come file URIs, document URIs by provider authority,
        // and finally plain content URIs. A branch that cannot resolve logs a short code and ends
        // at the final return null.
        Log.d("UriUtils", uri.toString())
        val authority: String = uri.authority ?: ""
        val scheme: String = uri.scheme ?: ""

        // android7.0之后的uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val path: String = uri.path ?: ""
            val externals = arrayOf("/external/", "/external_path/")
            var splice: String
            for (external in externals) {
                if (path.startsWith(external)) {
                    // replace swaps every occurrence of the prefix, not just the leading one. For
                    // "/external/Pictures/a.jpg" the result is the external storage root plus
                    // "/Pictures/a.jpg". A match is returned only if the file exists; otherwise
                    // the next prefix, and then the scheme checks, are tried.
                    splice = Environment.getExternalStorageDirectory().absolutePath + path.replace(external, "/")
                    val file = File(splice)
                    if (file.exists()) {
                        Log.d("UriUtils", "$uri -> $external")
                        return file
                    }
                }
            }
            // Each prefix maps to one app directory. The file is again returned only if it exists,
            // and otherwise resolution falls through to the scheme checks.
            val file = if (path.startsWith("/files_path/")) {
                splice = DramaFlixApp.instance.filesDir.absolutePath + path.replace("/files_path/", "/")
                File(splice)
            } else if (path.startsWith("/cache_path/")) {
                splice = DramaFlixApp.instance.cacheDir.absolutePath + path.replace("/cache_path/", "/")
                File(splice)
            } else if (path.startsWith("/external_files_path/")) {
                splice = DramaFlixApp.instance.getExternalFilesDir(null)!!.absolutePath + path.replace("/external_files_path/", "/")
                File(splice)
            } else if (path.startsWith("/external_cache_path/")) {
                splice = DramaFlixApp.instance.externalCacheDir!!.absolutePath + path.replace("/external_cache_path/", "/")
                File(splice)
            } else {
                null
            }
            if (file != null && file.exists()) {
                Log.d("UriUtils", "$uri -> $path")
                return file
            }
        }

        // 前面只处理了特殊情况,下面正式开始
        // file scheme直接返回path
        if (ContentResolver.SCHEME_FILE == scheme) {
            // A file URI returns its path as a File without checking that it exists; submit does
            // that check afterwards.
            return if (uri.getPath() != null) {
                File(uri.getPath()!!)
            } else {
                Log.d("UriUtils", "$uri parse failed. -> 0")
                null
            }
        } else if (DocumentsContract.isDocumentUri(DramaFlixApp.instance, uri)) {
            // documentProvider
            if ("com.android.externalstorage.documents" == authority) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                // A docId such as "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg",
                // which resolves to the external storage root plus "/DCIM/a.jpg".
                val split = docId.split(":").toTypedArray()
                val type: String = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return File(Environment.getExternalStorageDirectory().toString() + "/" + split[1])
                } else {
                    // 非内置存储
                    val mStorageManager: StorageManager = DramaFlixApp.instance.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    try {
                        // For any other volume, the type part of the docId is compared with each
                        // storage volume's UUID, read through reflection. A volume counts only if
                        // it is mounted read-write or read-only and is not both primary and
                        // emulated. The first match returns its path plus the rest of the docId.
                        val storageVolumeClazz: Class<*> = Class.forName("android.os.storage.StorageVolume")
                        val getVolumeList: Method = mStorageManager.javaClass.getMethod("getVolumeList")
                        val getUuid: Method = storageVolumeClazz.getMethod("getUuid")
                        val getState: Method = storageVolumeClazz.getMethod("getState")
                        val getPath: Method = storageVolumeClazz.getMethod("getPath")
                        val isPrimary: Method = storageVolumeClazz.getMethod("isPrimary")
                        val isEmulated: Method = storageVolumeClazz.getMethod("isEmulated")
                        val result: Any? = getVolumeList.invoke(mStorageManager)
                        val length: Int = Array.getLength(result)
                        for (i in 0 until length) {
                            val storageVolumeElement: Any = Array.get(result, i)
                            val uuid: String? = getUuid.invoke(storageVolumeElement) as String?
                            // 已挂载且不是内置模拟存储
                            val state = if ("mounted" == getState.invoke(storageVolumeElement) || "mounted_ro" == getState.invoke(storageVolumeElement)) {
                                !(isPrimary.invoke(storageVolumeElement) as Boolean) || !(isEmulated.invoke(storageVolumeElement) as Boolean)
                            } else {
                                false
                            }
                            if (state && uuid != null && uuid.equals(type)) {
                                val path: String = "${getPath.invoke(storageVolumeElement)}/${split[1]}"
                                return File(path)
                            }
                        }
                    } catch (e: Exception) {
                        // Reflection failures are logged and, like a missing match, fall through
                        // to the final return null.
                        Log.d("UriUtils", "$uri parse failed. ${e.toString()} -> 1_0")
                    }
                    Log.d("UriUtils", "$uri parse failed. -> 1_0")
                }
            } else if ("com.android.providers.downloads.documents" == authority) {
                // An id starting with "raw:" is used as a path after its four-character prefix. An
                // id starting with "msf:" keeps only the part after the colon, and anything else
                // must already be numeric.
                var id: String = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(id)) {
                    Log.d("UriUtils", "$uri parse failed(id is null). -> 1_1")
                    return null
                }
                if (id.startsWith("raw:")) {
                    return File(id.substring(4))
                }
                if (id.startsWith("msf:")) {
                    id = id.split(":")[1]
                }
                // An id that is not a number returns null at once, without trying the downloads
                // providers.
                val availableId: Long = try {
                    id.toLong()
                } catch (e: Exception) {
                    return null
                }
                val downloads = arrayOf("content://downloads/public_downloads", "content://downloads/all_downloads", "content://downloads/my_downloads")
                // Each downloads content URI is queried in turn with the id appended. An exception
                // from one query is ignored, and the next URI is tried.
                for (str in downloads) {
                    val contentUri = ContentUris.withAppendedId(str.toUri(), availableId)
                    try {
                        val path: File? = UriUtils.queryFile(contentUri, null, null, "1_1")
                        if (path != null) {
                            return path
                        }
                    } catch (e: Exception) {
                    }
                }
                Log.d("UriUtils", "$uri parse failed. -> 1_1")
            } else if ("com.android.providers.media.documents" == authority) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                // A docId like "image:42" selects the images table and queries it with _id = 42;
                // video and audio work the same way. Other types log and end in null.
                val split = docId.split(":").toTypedArray()
                val type: String = split[0]
                var mediaUri: Uri?
                if ("image" == type) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    return UriUtils.queryFile(mediaUri, "_id=?", arrayOf(split[1]), "1_2")
                } else if ("video" == type) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    return UriUtils.queryFile(mediaUri, "_id=?", arrayOf(split[1]), "1_2")
                } else if ("audio" == type) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    return UriUtils.queryFile(mediaUri, "_id=?", arrayOf(split[1]), "1_2")
                } else {
                    Log.d("UriUtils", "$uri parse failed. -> 1_2")
                }
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                return UriUtils.queryFile(uri, null, null, "1_3")
            } else {
                Log.d("UriUtils", "$uri parse failed. -> 1_4")
            }
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            // A content URI that is not a document URI is queried directly.
            return UriUtils.queryFile(uri, null, null, "2")
        } else {
            Log.d("UriUtils", "$uri parse failed. -> 3")
        }
        return null
    }

    /**
     * 复制uri中的文件到缓存
     */
    private fun copyUri2Cache(uri: Uri): File? {
        // Only FileNotFoundException is caught, which returns null. The finally block closes the
        // stream whether the copy succeeded or not.
        Log.d("UriUtils", "copyUri2Cache() called")
        var iStream: InputStream? = null
        try {
            iStream = DramaFlixApp.instance.contentResolver.openInputStream(uri)
            // The cache file is named after the current time in milliseconds, so calls made at
            // different times write separate files.
            val cacheFile: File = File(DramaFlixApp.instance.cacheDir, System.currentTimeMillis().toString() + "")
            UriUtils.writeStream(iStream, cacheFile.absolutePath)
            return cacheFile
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } finally {
            if (iStream != null) {
                try {
                    iStream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
        return null
    }
}
