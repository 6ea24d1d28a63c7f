/*
 * Plays three roles over an untyped delegate, each casting it to its own class. As a BiFunction it
 * updates a price alert's target price. As a ResultCallback it gives BrowserFragment's file
 * chooser the picked URI. As a Task Continuation it reads a token from a messaging response
 * Bundle.
 */
package app.browser

import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.alerts.PriceAlertsInteractor
import app.alerts.updateTargetPrice
import app.alerts2.NotificationEntity
import app.reactive.wrapSingle
import app.result.ResultCallback
import app.result.ResultData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.t_2
import io.reactivex.rxjava3.functions.BiFunction
import java.io.IOException
import kotlinx.coroutines.rx3.rxSingle

class ResultAdapter(
    val delegate: Any
) :
    ResultCallback<ResultData>, Continuation<Any?, Any?>, BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        val targetPrice = t1 as String
        val notificationEntity = t2 as NotificationEntity
        val interactor = delegate as PriceAlertsInteractor
        // The suspend update runs inside rxSingle, and wrapSingle's result is returned untyped.
        return wrapSingle(rxSingle { interactor.updateTargetPrice(targetPrice, notificationEntity) })
    }

    override fun onResult(result: ResultData) {
        val fragment = delegate as BrowserFragment
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.data
            val uris = if (data == null) null else arrayOf(data)
            fragment.filePathCallback?.onReceiveValue(uris)
        } else fragment.filePathCallback?.onReceiveValue(null)
        // The callback is cleared after every result, so a later result finds none; a non-OK
        // result or missing data passes null.
        fragment.filePathCallback = null
    }


    override fun then(task: Task<Any?>): Any? {
        (delegate as t_2)
        val response = task.getResult(IOException::class.java) as Bundle?
        if (response == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The token comes from registration_id, then unregistered. Failing both, an error of RST
        // throws INSTANCE_ID_RESET, any other error is thrown as its own message, and no error
        // logs and throws SERVICE_NOT_AVAILABLE, as a null Bundle does.
        var token: String? = response.getString("registration_id")
        if (token == null) {
            token = response.getString("unregistered")
            if (token == null) {
                val err = response.getString("error")
                if ("RST" == err) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (err != null) {
                    throw IOException(err)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $response", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }
}
