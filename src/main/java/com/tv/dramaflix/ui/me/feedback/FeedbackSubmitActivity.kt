/*
 * Collects a feedback report: question types, a problem detail, a contact field and picked images,
 * sent through FeedbackSubmitClickListener. imageList is the shared state behind the image row. It
 * starts with only placeholderImage, pickImage inserts each picked image before the placeholder,
 * and the adapter's models are assigned from imageList and notified after each change. Both
 * recyclers are configured through FeedbackCallbacks with this activity and an integer, and the
 * same class handles the end of the question load in initData.
 */
package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.boundAdapter
import app.callbacks.setup
import app.databinding.ActivityFeedbackSubmitBinding
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.data.model.LocalImage
import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.ui.base.BaseActivity
import feedback.FeedbackCallbacks
import feedback.FeedbackSubmitClickListener
import feedback.loadQuestionData

class FeedbackSubmitActivity : BaseActivity<ActivityFeedbackSubmitBinding>() {
    var pendingImages: List<*>? = null
    /** The question types (each with its questions once loaded); the selected ones are sent. */
    var questionData: List<QuestionTypeBean> = emptyList()
    /**
     * This counts picked images only; the placeholder entry is extra, so pickImage compares
     * against imageList.size - 1.
     */
    val maxImageCount: Int = 3
    /**
     * pickImage finds this entry with indexOf and remove, which compare with equals.
     */
    val placeholderImage: ImageBean = ImageBean("", "", "")
    /**
     * Starting with only the placeholder means an empty form shows one slot.
     */
    val imageList: ArrayList<ImageBean> = arrayListOf(placeholderImage)

    /** The system picker for one image; a picked image goes in before the placeholder. */
    val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null && imageList.size - 1 < maxImageCount) {
            // A worked case: from [P], the first pick is inserted at index 0, giving [A, P]. The
            // third pick gives [A, B, C, P], which has size 4.
            imageList.add(imageList.indexOf(placeholderImage), ImageBean("", "", "", LocalImage(uri.toString(), false)))
            // With three images picked the placeholder leaves the grid.
            if (imageList.size > maxImageCount) imageList.remove(placeholderImage)
            // The whole row is redrawn because one pick can both insert an entry and remove the
            // placeholder.
            binding.recyclerImage.boundAdapter().notifyDataSetChanged()
        }
    }

    override fun createBinding(): ActivityFeedbackSubmitBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback_submit, null, false)
        // id tracks the view being checked so the exception names the first one missing. The root
        // here is a LinearLayout.
        var id = R.id.btnSubmit
        val btnSubmit = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (btnSubmit != null) {
            id = R.id.etContact
            val etContact = ViewBindings.findChildViewById<View>(view, id) as EditText?
            if (etContact != null) {
                id = R.id.etProblemDetail
                val etProblemDetail = ViewBindings.findChildViewById<View>(view, id) as EditText?
                if (etProblemDetail != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (ivBack != null) {
                        id = R.id.recyclerImage
                        val recyclerImage = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                        if (recyclerImage != null) {
                            id = R.id.recyclerQuestion
                            val recyclerQuestion = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                            if (recyclerQuestion != null) {
                                return ActivityFeedbackSubmitBinding(
                                    view as LinearLayout, btnSubmit, etContact, etProblemDetail,
                                    ivBack, recyclerImage, recyclerQuestion
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        window.statusBarColor = Color.parseColor("#1B1B1B")
        binding.ivBack.setOnClickListener(FeedbackSubmitClickListener(this, 0))
        binding.recyclerQuestion.setup { FeedbackCallbacks(this@FeedbackSubmitActivity, 2).invoke(this, it) }
        // A horizontal layout manager keeps the images in one scrolling row.
        binding.recyclerImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The models are assigned from imageList, which pickImage later edits before notifying the
        // adapter.
        binding.recyclerImage.setup { FeedbackCallbacks(this@FeedbackSubmitActivity, 3).invoke(this, it) }.models = imageList
        binding.btnSubmit.setOnClickListener(FeedbackSubmitClickListener(this, 1))
    }

    override fun initData() {
        // Inside both blocks, this is the coroutine scope. finally hands its receiver and argument
        // to FeedbackCallbacks once the load has finished, whether it completed or failed.
        scopeNetLife { loadQuestionData(this@FeedbackSubmitActivity) }.finally { FeedbackCallbacks(this@FeedbackSubmitActivity, 0).invoke(this, it) }
    }

    override fun initObserver() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The form's back button: leaves without sending. */
        @JvmStatic
        fun onCancelClick(activity: FeedbackSubmitActivity) {
            activity.finish()
        }
    }
}
