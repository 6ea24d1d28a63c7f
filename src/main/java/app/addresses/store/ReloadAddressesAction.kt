package app.addresses.store

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable

/** Reads the stored addresses again, as they are when subscribed. */
class ReloadAddressesAction(private val store: AddressStore) : SingleSource<List<String>> {
    override fun subscribe(observer: SingleObserver<in List<String>>) {
        observer.onSubscribe(Disposable.empty())
        observer.onSuccess(store.saved.value.orEmpty())
    }
}
