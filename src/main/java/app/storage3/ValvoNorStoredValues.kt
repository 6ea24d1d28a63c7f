/*
 * Holds one set of stored client settings as an immutable data class, so equality, hashing and
 * copy all follow the nine values. The companion's none gives a ready default set.
 */
package app.storage3

import app.region.Region
import app.runtime.LogLevel
import app.storage.ClientDescriptor

data class ValvoNorStoredValues(
    val siteId: String,
    val apiKey: String,
    val region: Region,
    val client: ClientDescriptor,
    val trackingApiUrl: String?,
    val autoTrackDeviceAttributes: Boolean,
    val logLevel: LogLevel,
    val backgroundQueueMinNumberOfTasks: Int,
    val backgroundQueueSecondsDelay: Double
) {
    companion object {
        /**
         * Default set with an empty siteId and apiKey and no trackingApiUrl, US region, ERROR
         * logging, attribute tracking on, and background queue values of 10 tasks and 30.0
         * seconds.
         */
        val none: ValvoNorStoredValues =
            ValvoNorStoredValues(
                siteId = "",
                apiKey = "",
                region = Region.UsRegion.INSTANCE,
                client = ClientDescriptor.PrimaryClient("Android", "3.7.1"),
                trackingApiUrl = null,
                autoTrackDeviceAttributes = true,
                logLevel = LogLevel.ERROR,
                backgroundQueueMinNumberOfTasks = 10,
                backgroundQueueSecondsDelay = 30.0
            )
    }
}
