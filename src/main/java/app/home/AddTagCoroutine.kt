package app.home

// Posts the chosen tags and waits for the request to finish.
suspend fun qe.c0_2.addTag(page: TagPageActivity) {
    // Mode 1 here; the page's native-ad callback in onCreate uses mode 0.
    val callback = TagPageCallback(page, 1)
    c6.b_2(
        q8.g_2.c(
            this,
            qe.m0_2.b.plus(kotlin.jvm.internal.k_2.a()),
            ApiRequest("ellatia/user/add/tag", null, callback, null),
            2
        )
    ).h()
}
