package app.sendlimit

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** The wallet just made for the receiver asset is the receiver wallet (app.di2.ReceiverWalletCheck, like AssetMapper's pick of an existing one). */
class CreatedWalletMapper private constructor() : Function<Wallet, Wallet> {
    override fun apply(wallet: Wallet): Wallet = wallet

    companion object {
        @JvmField
        val instance = CreatedWalletMapper()
    }
}
