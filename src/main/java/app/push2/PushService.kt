package app.push2

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Build
import common.PermissionChecker
import device.DeviceGateway
import app.valvonor.ValvoNorParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.route.Router

class PushService(
    val application: Application,
    val settings: Router,
    val sdkClient: DeviceGateway,
    val permissions: PermissionChecker
) {
    @JvmField
    var sdk: W8.a_2? = null

    /** The SDK under the name the main screen reads it by; null when it was never built. */
    val valvoNor: W8.a_2?
        get() = sdk

    /**
     * Empty string when the SDK was never built or no token is available yet.
     */
    val pushToken: String
        get() = sdk?.a?.f?.value?.b().orEmpty()

    init {
        val siteId = "YOUR_SITE_ID"
        val apiKey = "YOUR_API_KEY"
        // The SDK is only built with non-blank credentials; otherwise sdk stays null and every
        // caller must tolerate that.
        if (siteId.isNotBlank() && apiKey.isNotBlank()) {
            val builder = W8.a_2.a_3(
                siteId,
                apiKey,
                a9.b_2.b_3,
                application
            )
            builder.i["MessagingPushFCM"] = N8.f_2(
                N8.c_2(
                    false,
                    PushNotificationCallback(this)
                )
            )
            builder.l = 1
            builder.m = 1.0
            val client = builder.a()
            val handler = NotificationIntentHandler(this)
            // The intent handler is registered before sdk is assigned, but it reads sdk lazily and
            // returns early while it is null.
            client.a.b().a(handler)
            sdk = client
        }
    }

    fun canReceivePush(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions grant it
        // implicitly.
        val permissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.check(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
        return permissionsGranted && sdkClient.isEnabled(context.packageName)
    }

    /**
     * The person's profile is the attributes themselves: UserAttributesSync turns them into the
     * identify call when it sends them.
     */
    fun buildProfile(attributes: ValvoNorParams): ValvoNorParams = attributes

    /** The device's own attributes (timezone, language, country) are read by UserAttributesSync when it sends. */
    fun withDeviceAttributes(profile: ValvoNorParams): ValvoNorParams = profile

    /** The person last identified on this device; null before the first identify or without the SDK. */
    fun currentUserId(): String? = sdk?.a?.getSettings()?.identifier

    /** Identifies the person with these attributes and registers this device for them; runs on an IO thread when subscribed (it waits on the network). */
    fun updateProfile(profile: ValvoNorParams): Completable = Completable.fromCallable(UserAttributesSync(this, profile)).subscribeOn(Schedulers.io())
}
