/*
 * Turns links from push notification clicks into intents for NotificationClickReceiverActivity. It
 * offers three kinds: a VIEW intent limited to the host package, a VIEW intent pinned to the first
 * app that answers it, and the host app's launch intent. Both link methods return null when no
 * activity resolves the intent, and log the link at info level.
 */
package notification

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.runtime.Logger2
import config.ConfigState
import io.customer.messagingpush.activity.NotificationClickReceiverActivity

internal class NotificationLinkResolver(
    private val logger: Logger2,
    configState: ConfigState,
) : LinkResolver {

    override fun resolveDirectLinkIntent(
        activity: NotificationClickReceiverActivity,
        link: String
    ): Intent? =
        Uri.parse(link)
            .let { uri ->
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // Pinning the intent to the host package means only the host app's activities
                    // can match. Any other link yields null.
                    setPackage(activity.packageName)
                }
            }.takeIf { intent ->
                intent.resolveActivity(activity.packageManager) != null
            }.also { intent ->
                if (intent == null) {
                    logger.info("No supporting activity found in host app for link received in push notification $link")
                }
            }

    override fun resolveBrowserLinkIntent(
        activity: NotificationClickReceiverActivity,
        link: String
    ): Intent? =
        Uri.parse(link)
            .let { uri ->
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // The query lists the activities that handle the VIEW intent as default. The
                    // first match's package is set on the intent. With an empty list the intent
                    // stays unpinned, and takeIf then accepts any app that resolves it.
                    activity.packageManager.run {
                        // API 33 and above require the ResolveInfoFlags overload. Older versions
                        // take the int flag.
                        if (Build.VERSION.SDK_INT >= 33) {
                            queryIntentActivities(
                                this@apply,
                                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            queryIntentActivities(this@apply, PackageManager.MATCH_DEFAULT_ONLY)
                        }
                    }.firstOrNull()?.apply {
                        setPackage(activityInfo.packageName)
                    }
                }
            }.takeIf { intent ->
                intent.resolveActivity(activity.packageManager) != null
            }.also { intent ->
                if (intent == null) {
                    logger.info("No supporting application found for link received in push notification: $link")
                }
            }

    /**
     * This is null when the host package has no launchable activity.
     */
    override fun createLaunchIntent(activity: NotificationClickReceiverActivity): Intent? =
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)
}
