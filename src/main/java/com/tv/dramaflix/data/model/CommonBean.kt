package com.tv.dramaflix.data.model

/** Result of a post whose answer the caller does not read. */
class CommonBean
