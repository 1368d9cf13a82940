package oc

import android.net.Uri
import app.log.Logger
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

class DeepLinkHandler(
    val mode: Int,
    val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * A nonzero mode treats the argument as a failure to filter; mode 0 treats it as a PendingDynamicLinkData or
     * null. A wrong argument type throws a ClassCastException here, not inside the try.
     */
    override fun invoke(any:Any?): Any? {
        val parseUri: Uri?

        if (mode != 0) {
            val failure = any as Throwable
            // Keeps the callback's exception only if it carries over the original message
            return try {
                val callResult = callback.invoke(failure)
                val resultFailure = callResult as Throwable

                val isMessageEqual = failure.message == resultFailure.message
                // Throwable.toString() prefixes the class name, so IOException("x") also matches a
                // result whose message is "java.io.IOException: x".
                val isAlternateMessageEqual = resultFailure.message == failure.toString()

                if (!isMessageEqual && !isAlternateMessageEqual) null else callResult
            } catch (t: Throwable) {
                null
            }
        }
        val param = any as PendingDynamicLinkData?
        if (param == null) {
            return Unit
        }
        val linkStr: String? = param.link?.toString()
        if (linkStr == null) {
             parseUri = null
        } else {
            // A non-null string always parses to a non-null Uri, so the block below runs whenever
            // the link text exists.
            parseUri = Uri.parse(linkStr)
        }


        JSONObject().put("link",parseUri.toString())
        val logExpr = "deep_link=" + parseUri
        if (parseUri != null){
            Logger.logTag(logExpr, "TestApi")
            var params :ArrayList<Pair<String,String>> = arrayListOf<Pair<String,String>>()
            // A missing parameter becomes "", so both pairs are always added.
            var shareType = parseUri.getQueryParameter("shareType") ?:""
            params.add(Pair<String,String>("shareType",shareType))
            var inviteCode = parseUri.getQueryParameter("invitationCode")?:""
            params.add(Pair<String,String>("invitationCode",inviteCode))
            Logger.logTag("inviteCode=" + inviteCode, "TestApi")
            // Only "ellatia" adds a third pair; "app" and any other value leave just two.
            when(shareType){
                "app" -> {

                }
                "ellatia" -> {

                    var videoId = parseUri.getQueryParameter("ellatiaId") ?:""
                    Logger.logTag("videoId=" + videoId, "TestApi")
                    params.add(Pair<String,String>("ellatiaId",videoId))
                }
            }
            // The callback gets the pair list only when a link was present.
            callback.invoke(params)


        }

        val logExpr2 = "firebase_dynamicLinks=" + parseUri
        if (parseUri != null){
            Logger.logTag(logExpr2, "TestApi")
        }

        // Mode 0 always returns Unit, whatever the callback returns.
        return Unit
    }

}
