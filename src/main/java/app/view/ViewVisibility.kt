package app.view

import android.net.ConnectivityManager
import android.view.View

/**
 * Shows the view (a screen's "check your internet connection" notice) only while the device has no active network,
 * the test app.network.NetworkMonitoring starts from; hides it otherwise.
 */
fun View.refreshVisibility() {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    visibility = if (connectivityManager?.activeNetwork != null) View.GONE else View.VISIBLE
}
