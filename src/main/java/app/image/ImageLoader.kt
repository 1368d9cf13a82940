package app.image

import android.content.Context
import com.bumptech.glide.Glide

/** Blocking image loads, for work off the main thread. */
object ImageLoader {
    /** The picture at url, or null when it can't be had. */
    fun loadBitmap(context: Context, url: String): Any? = try {
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }
}
