package com.tv.dramaflix.data.model

/** One cell of the feedback form's image grid; imageData is null for the "add" placeholder. */
class ImageBean(val path: String, val name: String, val mimeType: String, var imageData: LocalImage? = null)

/** A picked image: a file path when compressed, else a content/file URI string. */
class LocalImage(val availablePath: String, val isCompressed: Boolean)
