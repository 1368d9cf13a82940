package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityFeedbackSubmitBinding
import cn.dataeye.android.utils.PushReporter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.ui.base.BaseActivity
import requests.CoroutineLauncher
import feedback.FeedbackCallbacks
import feedback.FeedbackSubmitClickListener
import feedback.QuestionDataLoader
import lists.ListUtils
import utils.CoroutineUtils
import views.TypeChecks
import bindings.BindingHolder

class FeedbackSubmitActivity : BaseActivity<ActivityFeedbackSubmitBinding>() {
    var pendingImages: List<*>? = null
    /**
     * This is the largest number of images the image list is meant to hold.
     */
    val maxImageCount: Int = 3
    /**
     * This placeholder has empty fields and is the only entry in imageList at start. So the image
     * grid shows one item before any image is added.
     */
    val placeholderImage: ImageBean = ImageBean("", "", "")
    val imageList: ArrayList<*> = ListUtils.toArrayList(arrayOf(placeholderImage))

    override fun createBinding(): BindingHolder {
        val view = layoutInflater.inflate(R.layout.activity_feedback_submit, null, false)
        var id = R.id.btnSubmit
        val btnSubmit = TypeChecks.findChildViewById(id, view) as TextView?
        if (btnSubmit != null) {
            id = R.id.etContact
            val etContact = TypeChecks.findChildViewById(id, view) as EditText?
            if (etContact != null) {
                id = R.id.etProblemDetail
                val etProblemDetail = TypeChecks.findChildViewById(id, view) as EditText?
                if (etProblemDetail != null) {
                    id = R.id.ivBack
                    val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
                    if (ivBack != null) {
                        id = R.id.recyclerImage
                        val recyclerImage = TypeChecks.findChildViewById(id, view) as RecyclerView?
                        if (recyclerImage != null) {
                            id = R.id.recyclerQuestion
                            val recyclerQuestion = TypeChecks.findChildViewById(id, view) as RecyclerView?
                            if (recyclerQuestion != null) {
                                // Unlike the other feedback screens, this layout's root is a
                                // LinearLayout.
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
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
        binding.ivBack.setOnClickListener(FeedbackSubmitClickListener(this, 0))
        PushReporter.setupAdapter(binding.recyclerQuestion, FeedbackCallbacks(this, 2))
        // The image adapter gets imageList itself, starting with just the placeholder entry.
        PushReporter.setupAdapter(binding.recyclerImage, FeedbackCallbacks(this, 3)).setItems(imageList)
        binding.btnSubmit.setOnClickListener(FeedbackSubmitClickListener(this, 1))
    }

    override fun initData() {
        // The callback is assigned to the object returned by launch, after the loader has been
        // started.
        CoroutineLauncher.launch(this, QuestionDataLoader(this, null)).callback = FeedbackCallbacks(this, 0)
    }

    override fun initObserver() {
    }

    /**
     * This only calls the default back behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
