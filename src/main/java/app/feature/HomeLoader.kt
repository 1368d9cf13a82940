/*
 * Builds the home feed as one flat list: the banner first, then a title row for each server
 * category followed by that category's videos, in a layout chosen by the category id. HomeLoader
 * writes into the owner's homeItems list and then publishes a copy to homeData, so homeData
 * changes only when a load completes.
 */
package app.feature

import com.drake.net.Get
import com.tv.dramaflix.data.model.BannerBean
import com.tv.dramaflix.data.model.RecommendBean
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.VideoBean
import com.tv.dramaflix.data.model.VideoCategoryBean
import com.tv.dramaflix.data.model.VideoPageBean
import com.tv.dramaflix.data.model.VideoPageHotBean
import com.tv.dramaflix.data.model.VideoTitleBean
import kotlinx.coroutines.CoroutineScope

    class HomeLoader(private val owner: HomeViewModel) {
        suspend fun load(scope: CoroutineScope) {
            // Both requests start before either one is awaited, so they run at the same time. If
            // either await throws, load exits and homeData keeps its previous value.
            val bannerDeferred = scope.Get<List<ShortPlayInfo>>("ellatia/banner")
            val categoryDeferred = scope.Get<List<VideoCategoryBean>>("ellatia/category")
            // A reload starts from an empty list, so the feed is not appended twice.
            owner.homeItems.clear()
            owner.homeItems += BannerBean(bannerDeferred.await())
            // Example: categories with ids 8, then 5 with two videos, then 3 give banner, title,
            // hot page, title, two recommend rows, title with the more link, video page.
            for (categoryItem in categoryDeferred.await()) {

                // A null content gives an empty title.
                val title = when(categoryItem.categoryId) {
                    8L -> {
                        categoryItem.content?:""
                    }
                    5L -> {
                        categoryItem.content?:""
                    }
                    else -> {
                        categoryItem.content?:""
                    }
                }

                val showMoreVisible = when(categoryItem.categoryId) {
                    8L -> {
                        false
                    }
                    5L -> {
                        false
                    }
                    else -> {
                        true
                    }
                }

                when(categoryItem.categoryId) {
                    8L -> {
                        owner.homeItems += VideoTitleBean(title)
                        owner.homeItems += VideoPageHotBean(categoryItem.ellatiaInfoVOList)
                    }
                    5L -> {
                        owner.homeItems += VideoTitleBean(title)
                        for (videoInfo in categoryItem.ellatiaInfoVOList) {
                            owner.homeItems += RecommendBean(videoInfo, categoryItem.categoryId)
                        }
                    }
                    else -> {
                        owner.homeItems += VideoTitleBean(title, showMoreVisible)
                        owner.homeItems += VideoPageBean(categoryItem.ellatiaInfoVOList.map {
                            VideoBean(it, categoryItem.categoryId)
                        })
                    }
                }

            }
            // toList publishes a snapshot, so the clear on the next load does not empty the list
            // already handed out.
            owner.homeData.value = owner.homeItems.toList()
        }
    }
