package app.wallet.details

import app.bundle.formatTrimmed
import app.wallet10.Wallet
import info.WalletInfo
import io.noone.androidwallet.R
import resources.ResourcesRepository
import state.ViewState
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal

/**
 * The wallet details' locked-balance row: the part of the wallet that it cannot spend yet, a Bitcoin wallet's unconfirmed
 * coins (BtcWallet.unavailableBalance; no other wallet keeps such an amount), in the form of the first commit's details
 * list (CombineFlow: "amount symbol", the row only while the amount is not zero). Its tap opens dialog.BalanceDialogFragment.
 */
fun lockedBalanceInfo(wallet: Wallet, resources: ResourcesRepository): ViewState<WalletInfo> {
    val locked = wallet.lockedBalance()
    if (locked.signum() == 0) return ViewState.Empty
    return ViewState.Data(WalletInfo(resources.getString(R.string.balance_crypto_fiat).format(locked.formatTrimmed(0, 7), wallet.shortName), true))
}

/** The part of [this] wallet it cannot spend yet: a Bitcoin wallet's unconfirmed coins, else none. */
fun Wallet.lockedBalance(): BigDecimal = (this as? BtcWallet)?.getUnavailableBalance() ?: BigDecimal.ZERO
