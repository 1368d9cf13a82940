/*
 * Robolectric end-to-end tests of the feedback screens against BackendServer, started fresh for
 * each test. They cover submitting the form, the empty-description refusal, posting in a reply
 * thread and clearing a row's unread dot. setUp starts the server, clears the token and user prefs
 * and signs in the seed user; tearDown stops it. call reads or writes server state directly as the
 * seed user, so the assertions do not depend on the app. openList waits for the list's load and
 * lays it out so its row views exist.
 */
package com.tv.dramaflix.feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.callbacks.boundAdapter
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.data.model.LocalImage
import com.tv.dramaflix.layout
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import com.tv.dramaflix.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * A new server per test, so ids and totals start from empty each time.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The seed user (id 1000) is the one signed in; the list shows this name and avatar.
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs)
        // The nickname stored here is the name the list row is expected to show.
        UserPrefs.userPrefs.edit().putString("sp_nick_name", "Reel Fan").putString("sp_avatar", "").commit()
    }

    @After
    fun tearDown() = server.stop()

    /** A request to the stand-in as the seed user, outside the app: the data part of the answer. */
    private fun call(path: String, vararg form: Pair<String, String>): JsonObject {
        // The body is built even with no fields, but it is only posted when fields were given;
        // otherwise the request is a GET.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/$path").header("token", "seed-token")
        if (form.isNotEmpty()) request.post(body)
        // use closes the response; the whole JSON answer is returned, and callers pick out data.
        OkHttpClient().newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    private fun openList(): FeedbackSubmitListActivity {
        val list = Robolectric.buildActivity(FeedbackSubmitListActivity::class.java).setup().get()
        // The list loads on IO threads, so this waits until at least one FeedBackBean sits among
        // the adapter's models.
        waitUntil("the feedback list") { list.binding.recycler.boundAdapter().models.orEmpty().any { it is FeedBackBean } }
        // Without a layout pass the recycler creates no child views, and getChildAt would find
        // none.
        layout(list.binding.root)
        return list
    }

    @Test
    fun submittingWithAnImageListsTheFeedbackWithItsQuestion() {
        val form = Robolectric.buildActivity(FeedbackSubmitActivity::class.java).setup().get()
        // The types come in with the first type and its first question selected.
        waitUntil("the questions") { form.questionData.firstOrNull()?.questionList?.isNotEmpty() == true }
        assertTrue(form.questionData[0].isSelect)
        assertEquals("The video does not play", form.questionData[0].questionList.single { it.isSelect }.question)

        // A temp file with four known bytes, compared byte for byte with what the server stored.
        val image = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        form.imageList.add(0, ImageBean("", "", "", LocalImage(image.absolutePath, true)))
        form.binding.etProblemDetail.setText("It stops after ten seconds")
        form.binding.etContact.setText("fan@example.com")
        form.binding.btnSubmit.performClick()
        // The form finishes only after the submit succeeds.
        waitUntil("the form to close") { form.isFinishing }

        // On the server: the feedback with its question, text and the stored image.
        val stored = call("feedback/list").getAsJsonObject("data")
        assertEquals(1, stored.getAsJsonObject("paginator").get("total").asInt)
        val row = stored.getAsJsonArray("list")[0].asJsonObject
        assertEquals("The video does not play", row.get("question").asString)
        assertEquals("It stops after ten seconds", row.get("userQuestion").asString)
        // The stored feedbackImages value is the key server.uploaded resolves to the saved bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), server.uploaded(row.get("feedbackImages").asString))

        // In the list: the row shows the user, the question and "no reply yet", with the footer last.
        val list = openList()
        val models = list.binding.recycler.boundAdapter().models!!
        // Two models: the one feedback row and the footer.
        assertEquals(2, models.size)
        val rowView = list.binding.recycler.getChildAt(0)!!
        assertEquals("Reel Fan", rowView.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals("The video does not play", rowView.findViewById<TextView>(R.id.tvFeedbackTitle)!!.text.toString())
        assertEquals("It stops after ten seconds", rowView.findViewById<TextView>(R.id.tvAnswer)!!.text.toString())
        // No admin reply yet, so the no-reply label shows.
        assertEquals(View.VISIBLE, rowView.findViewById<View>(R.id.tvNoReply)!!.visibility)
    }

    @Test
    fun anEmptyDescriptionSendsNothingAndShowsTheToast() {
        val form = Robolectric.buildActivity(FeedbackSubmitActivity::class.java).setup().get()
        waitUntil("the questions") { form.questionData.isNotEmpty() }
        // Idle, sleep, idle gives background work time to post back before the toast is checked.
        form.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(form.getString(R.string.please_enter_feedback_description), ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        // A total of 0 on the server shows the empty form sent nothing.
        assertEquals(0, call("feedback/list").getAsJsonObject("data").getAsJsonObject("paginator").get("total").asInt)
    }

    @Test
    fun aReplyPostedInTheThreadComesBackInTheReplyList() {
        // Creates feedback 1 on the fresh server directly, bypassing the submit screen.
        call("upload/feedback/", "type" to "2", "content" to "My coins are gone", "contact" to "", "feedbackImages" to "", "problemType" to "Coins were not added")
        val bean = FeedBackBean().apply { id = 1; question = "Coins were not added"; userQuestion = "My coins are gone" }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedbackReplayListActivity::class.java)
            .putExtra("feedbackId", bean.id).putExtra("feedbackData", bean)
        val thread = Robolectric.buildActivity(FeedbackReplayListActivity::class.java, intent).setup().get()
        // The thread opens with the user's original question first.
        waitUntil("the replies") { thread.replyList != null }
        // The thread's first entry is the user's original question from the passed bean.
        assertEquals("My coins are gone", thread.replyList!![0].replayContent)

        // Surrounding spaces are trimmed before sending, as the server value below shows.
        thread.binding.etReply.setText("  Still missing today  ")
        assertTrue(thread.binding.btnReply.isEnabled)
        thread.binding.btnReply.performClick()
        waitUntil("the new reply") { thread.replyList!!.size == 2 }
        // The input is cleared once the reply is sent.
        assertEquals("", thread.binding.etReply.text.toString())

        val replies = call("feedback/reply/list", "feedbackId" to "1").getAsJsonArray("data")
        // The server holds one reply while replyList holds two, because the original question is
        // added by the screen and not stored as a reply.
        assertEquals(1, replies.size())
        assertEquals("Still missing today", replies[0].asJsonObject.get("replayContent").asString)
        assertEquals(1, replies[0].asJsonObject.get("replyType").asInt)
    }

    @Test
    fun openingAnUnreadRowClearsItsDot() {
        call("upload/feedback/", "type" to "1", "content" to "Black screen", "contact" to "", "feedbackImages" to "", "problemType" to "The video does not play")
        // An admin reply to feedback 1 makes its row show as replied and unread.
        server.adminReply(1, "Please update the app")

        val list = openList()
        val row = list.binding.recycler.getChildAt(0)!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvReplied)!!.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.dot)!!.visibility)

        // Clicking the row clears its dot; a new layout rebinds the row so the change is visible.
        row.findViewById<View>(R.id.itemBg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        layout(list.binding.root)
        assertEquals(View.GONE, list.binding.recycler.getChildAt(0)!!.findViewById<View>(R.id.dot)!!.visibility)
        // The row opens its thread.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(FeedbackReplayListActivity::class.java.name, next.component!!.className)
        // The row passes its id to the thread as a long extra.
        assertEquals(1L, next.getLongExtra("feedbackId", 0))
    }
}
