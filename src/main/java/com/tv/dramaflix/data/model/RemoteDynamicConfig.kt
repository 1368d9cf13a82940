/*
 * Remote config with one ChannelBean for each of tw, th, vn and id, one for otherCountry, and an
 * AdIdConfig.
 */
package com.tv.dramaflix.data.model

data class RemoteDynamicConfig(
    val tw: ChannelBean,
    val th: ChannelBean,
    val vn: ChannelBean,
    val id: ChannelBean,
    val otherCountry: ChannelBean,
    val adIdConfig: AdIdConfig,
)
