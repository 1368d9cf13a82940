package com.tv.dramaflix.data.model

import java.io.Serializable

/** One feedback of the user, or one reply of its thread (replyType 1 = the user's, else the admin's). */
class FeedBackBean : Serializable {
    var id: Long = 0
    var question: String = ""
    var userQuestion: String = ""
    var content: String = ""
    var replayContent: String = ""
    var createTime: Long = 0
    var status: Int = 0
    var readStatus: Int = 0
    var replyType: Int = 0
}
