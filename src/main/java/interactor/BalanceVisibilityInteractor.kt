package interactor

import app.storage.SettingsStore
import io.reactivex.rxjava3.core.Observable

/** Whether amounts are shown or masked: the choice the Wallet tab's eye stores. */
class BalanceVisibilityInteractor(private val settingsStore: SettingsStore) {
    fun observeBalanceVisibility(): Observable<Boolean> = Observable.wrap(settingsStore.balanceVisibleFlow())
}
