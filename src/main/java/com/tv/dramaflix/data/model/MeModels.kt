package com.tv.dramaflix.data.model

import java.io.Serializable

/** Posted after a login; isFacebook tells the Facebook login from the Google one. */
data class LoginSuccessEvent(val isFacebook: Boolean)

/** Posted by the feedback list: whether a reply is waiting (the Me tab's dot). */
data class FeedbackDotEvent(val refresh: Boolean)

/** The user's coin total (ellatia/user/point). */
data class PointBean(val point: Int)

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

/** One feedback of the user, or one reply of its thread (replyType 1 = the user's). */
class FeedBackBean : Serializable {
    var id: Int = 0
    var question: String = ""
    var userQuestion: String = ""
    var replayContent: String = ""
    var createTime: Long = 0
    var status: Int = 0
    var readStatus: Int = 0
    var replyType: Int = 0
}
