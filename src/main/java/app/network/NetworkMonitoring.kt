package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the device has a network: true while the system's default network is up. Emits the
 * current state on subscription, then each change (the live-events socket connects on true).
 */
class NetworkMonitoring(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val state = BehaviorRelay.createDefault(connectivityManager.activeNetwork != null)

    val changes: Observable<Boolean> = state.hide()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = state.accept(true)

            override fun onLost(network: Network) = state.accept(false)
        })
    }
}
