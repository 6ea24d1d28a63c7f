package app.callback

/** Told when the work it watches starts and stops (app.coin.CoinUtils). */
interface EventCallback {
    fun onStart()

    fun onStop()
}
