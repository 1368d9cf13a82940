package com.tv.dramaflix.util.session

/** Posted on the event bus when the app session changes (1 = the app went to the background). */
class SessionChangeEvent(val type: Int)
