/*
 * Retrofit interface that POSTs an AlertRelayRequest body to /proxy/alert-relay and returns the
 * call as an RxJava Completable.
 */
package relay

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import app.alert.AlertRelayRequest
import io.reactivex.rxjava3.core.Completable as b_2

interface AlertRelayApi {

    @o_2("/proxy/alert-relay")
    fun relayAlert(
        @a_2 body: AlertRelayRequest
    ): b_2
}
