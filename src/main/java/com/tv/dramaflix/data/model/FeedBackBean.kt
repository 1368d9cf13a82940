package com.tv.dramaflix.data.model

import java.io.Serializable

/** A feedback thread or one of its replies (replyType 1 = the user's, else the admin's). */
class FeedBackBean : Serializable {
    var id: Long = 0
    var status: Int = 0
    var readStatus: Int = 0
    var replyType: Int = 0
    var replayContent: String = ""
    var question: String = ""
    var content: String = ""
}
