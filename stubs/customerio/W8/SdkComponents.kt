// Stand-in for the customer.io SDK (not served by any registry): the SDK's parts, read by the app
// through W8.a_2.a (a = modules by name, b() = activity events, d() = tracking client, f = device
// store, f() = devices registered per person, getSettings() = the stored settings (= the device
// store), h() = site id, i() = background scope, l() = push metrics).
package W8

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.tracking.RequestRunner
import app.tracking.RetrofitTrackingHttpClient
import app.tracking.TrackingHttpClient
import app.valvonor.api.ValvoNorApi
import com.google.gson.Gson
import io.customer.sdk.data.request.Metric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class SdkComponents(
    private val siteId: String,
    private val apiKey: String,
    private val region: a9.b_2,
    private val application: Application,
    @JvmField val a: MutableMap<String, Any>,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val registeredDevices: MutableMap<String, String> = ConcurrentHashMap()

    private val client: TrackingHttpClient by lazy {
        val http = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", Credentials.basic(siteId, apiKey))
                        .build()
                )
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(region.trackUrl)
            .client(http)
            .addConverterFactory(GsonBodyConverter)
            .build()
        RetrofitTrackingHttpClient(retrofit.create(ValvoNorApi::class.java), RequestRunner())
    }

    @JvmField
    val f: Lazy<DeviceStore> = lazy { DeviceStore() }

    fun f(): MutableMap<String, String> = registeredDevices

    fun getSettings(): DeviceStore = f.value

    fun d(): TrackingHttpClient = client

    fun h(): String = siteId

    fun i(): CoroutineScope = scope

    fun b(): ActivityEvents = ActivityEvents(application)

    fun l(): PushMetrics = PushMetrics(client, scope)

    /** Hands the activities' lifecycle events to the app's listeners. */
    class ActivityEvents(private val application: Application) {
        fun a(listener: i9.a_2) {
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                private fun send(activity: Activity, event: Lifecycle.Event) {
                    if (event in listener.a()) listener.b(activity, event)
                }

                override fun onActivityCreated(activity: Activity, state: Bundle?) = send(activity, Lifecycle.Event.ON_CREATE)
                override fun onActivityStarted(activity: Activity) = send(activity, Lifecycle.Event.ON_START)
                override fun onActivityResumed(activity: Activity) = send(activity, Lifecycle.Event.ON_RESUME)
                override fun onActivityPaused(activity: Activity) = send(activity, Lifecycle.Event.ON_PAUSE)
                override fun onActivityStopped(activity: Activity) = send(activity, Lifecycle.Event.ON_STOP)
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = send(activity, Lifecycle.Event.ON_DESTROY)
            })
        }
    }

    /** Reports what happened to a delivered push, in the background. */
    class PushMetrics(private val client: TrackingHttpClient, private val scope: CoroutineScope) : app.delivery.DeliveryGateway {
        /** A metric missing its delivery id or device token names no push: the tracking server takes none. */
        override fun deliver(event: c9.b_2, deliveryId: String?, deviceToken: String?) {
            if (deliveryId != null && deviceToken != null) a(event, deliveryId, deviceToken)
        }

        fun a(metric: c9.b_2, deliveryId: String, deviceToken: String) {
            scope.launch {
                client.trackPushMetrics(Metric(deliveryId, deviceToken, metric.name, System.currentTimeMillis() / 1000))
            }
        }
    }

    /** Sends request bodies as JSON. */
    private object GsonBodyConverter : Converter.Factory() {
        private val gson = Gson()
        private val json = "application/json; charset=UTF-8".toMediaType()

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody> = Converter<Any, RequestBody> { gson.toJson(it).toRequestBody(json) }
    }
}
