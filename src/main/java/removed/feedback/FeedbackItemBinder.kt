// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 5-5 ----
import cn.dataeye.android.utils.setup
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 12-13 ----
import imageloader.ImageLoaderUtils
import imagerequest.ImageRequestConfig
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 15-16 ----
import request.GetBuilder
import transform.RoundedCornerTransform
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 27-27 ----
                val requestBuilder = p1 as GetBuilder
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 30-30 ----
                activity.questionData[0].typeId?.let {
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 56-57 ----
                    ?: (ItemQuestionBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, viewHolder.itemView) as ItemQuestionBinding).also {
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 68-68 ----
                binding.recyclerQuestion.setup(QuestionItemCallbacks(activity, binding, 1)).submitItems(item.questionList)
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 76-77 ----
                    ?: (ItemFeedbackUploadImageBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, viewHolder.itemView) as ItemFeedbackUploadImageBinding).also {
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 88-93 ----
                            val imageLoader = ImageLoaderUtils.imageLoader(ivSelectImage.context)
                            val request = ImageRequestConfig(ivSelectImage.context).apply {
                                data = it
                                target(ivSelectImage)
                                transform(
                                    RoundedCornerTransform(
// ---- src/main/java/feedback/FeedbackItemBinder.kt, first commit lines 98-100 ----
                                )
                            }
                            imageLoader.enqueue(request.build())
