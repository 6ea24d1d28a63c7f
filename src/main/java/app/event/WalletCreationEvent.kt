/*
 * Wallet creation events: loading and selecting a lock option, plus singletons for successful
 * create and import. LockOptionEvent accepts a null option.
 */
package app.event

import app.alerts2.LockOption

sealed class WalletCreationEvent: UiEvent(){
    class LockOptionEvent(val lockOption: LockOption?): WalletCreationEvent()
    class SelectLockOptionEvent(val selectedLockOption: LockOption): WalletCreationEvent()
    data object CreateSuccess: WalletCreationEvent()
    data object ImportSuccess: WalletCreationEvent()
}
