package app.wallet

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that ignores the errors it receives.
 */
object AssetsGateway : Consumer<Throwable> {

    /**
     * Empty body: every error passed in is dropped, with no logging and no rethrow.
     */
    override fun accept(it: Throwable) {
    }

}
