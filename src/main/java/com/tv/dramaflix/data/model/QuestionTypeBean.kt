/*
 * Question group that owns a mutable list of questions and its own selection flag.
 */
package com.tv.dramaflix.data.model

data class QuestionTypeBean(
    var typeId: String = "",
    var type: String = "",
    var questionList: MutableList<QuestionBean> = mutableListOf(),
    var isSelect: Boolean = false
)
