// Stand-in for the customer.io SDK (not served by any registry), under the short names the app's
// code calls it by: the data-centre region of a workspace, which decides the tracking server.
package a9

sealed class b_2(private val defaultTrackUrl: String) {
    /** The region the app builds its SDK with. */
    object b_3 : b_2("https://track-sdk.customer.io/")

    /** The tracking server's base URL: the setting customerio.track.url, else the region's own. */
    val trackUrl: String
        get() = System.getProperty("customerio.track.url") ?: defaultTrackUrl
}
