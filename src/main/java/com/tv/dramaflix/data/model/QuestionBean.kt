/*
 * One selectable question, tied to its group by typeId, with a mutable selection flag.
 */
package com.tv.dramaflix.data.model

data class QuestionBean(
    var typeId: String = "",
    var question: String = "",
    var questionId: String = "",
    var isSelect: Boolean = false,
)
