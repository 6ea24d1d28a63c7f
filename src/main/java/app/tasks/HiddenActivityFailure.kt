package app.tasks

import android.os.ResultReceiver
import androidx.credentials.playservices.HiddenActivity
import java.lang.reflect.InvocationTargetException

// The result receiver of credentials-play-services-auth's HiddenActivity and its setupFailure(),
// which its sign-in-intent failure callback uses (SignInIntentHandler.onFailure is that callback).
// Both are private in the served library, so they are reached by reflection under their real names.

val HiddenActivity.resultReceiver: ResultReceiver?
    get() = HiddenActivity::class.java.getDeclaredField("resultReceiver")
        .apply { isAccessible = true }
        .get(this) as ResultReceiver?

fun HiddenActivity.setupFailure(resultReceiver: ResultReceiver, errName: String, errMsg: String) {
    val method = HiddenActivity::class.java.getDeclaredMethod(
        "setupFailure",
        ResultReceiver::class.java,
        String::class.java,
        String::class.java,
    ).apply { isAccessible = true }
    try {
        method.invoke(this, resultReceiver, errName, errMsg)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** The retryable API status codes of the library's CredentialProviderBaseController (an internal class there). */
object CredentialRetryables {
    @Suppress("UNCHECKED_CAST")
    val retryables: Set<Int>
        get() {
            val companion = Class.forName("androidx.credentials.playservices.controllers.CredentialProviderBaseController")
                .getField("Companion").get(null)
            return companion.javaClass.getMethod("getRetryables").invoke(companion) as Set<Int>
        }
}
