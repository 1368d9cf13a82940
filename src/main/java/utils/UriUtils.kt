package utils

import android.net.Uri
import android.provider.MediaStore
import com.tv.dramaflix.DramaFlixApp
import java.io.File
import java.io.InputStream

/** File helpers of the feedback upload: a content row's file, and copying a stream to a file. */
object UriUtils {

    /** The file named by the _data column of the first row [uri] gives, or null; [tag] names the caller in the log. */
    @Suppress("DEPRECATION")
    fun queryFile(uri: Uri, selection: String?, selectionArgs: Array<String>?, tag: String): File? {
        DramaFlixApp.instance.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use {
            if (it.moveToFirst()) {
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                if (!path.isNullOrEmpty()) return File(path)
            }
        }
        android.util.Log.d("UriUtils", "$uri parse failed. -> $tag")
        return null
    }

    /** Copies [input] (nothing if null) to the file at [path]. */
    fun writeStream(input: InputStream?, path: String) {
        if (input == null) return
        File(path).outputStream().use { input.copyTo(it) }
    }
}
