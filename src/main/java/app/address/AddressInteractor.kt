package app.address

import io.reactivex.rxjava3.core.Flowable

/** Refreshes a wallet's addresses (app.core.EventHandler kind 4 pairs the address list with the refresh's result). */
class AddressInteractor(val repository: AddressRepository)

/** Where a wallet's addresses are kept; [refresh] loads them again and emits what the refresh gives. */
fun interface AddressRepository {
    fun refresh(): Flowable<Any>
}
