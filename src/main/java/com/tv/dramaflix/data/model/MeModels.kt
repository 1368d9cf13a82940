package com.tv.dramaflix.data.model

import java.io.Serializable


/** Posted by the feedback list: whether a reply is waiting (the Me tab's dot). */
data class FeedbackDotEvent(val refresh: Boolean)


/** One page of a list reply. */
data class PageListBean<T>(val paginator: Paginator, val list: List<T>) {
    data class Paginator(val total: Int)
}

/** One change of the user's coins; createTime in epoch ms. */
data class PointRecordBean(val description: String, val createTime: Long, val changeValue: Int)

/** One row of the language list. */
data class LanguageBean(val name: String, var isSelect: Boolean, val code: String)

/** The footer row of the feedback list. */
data class FooterBean(val text: String)

