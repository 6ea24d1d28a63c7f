package app.wallet.error

import app.wallet10.Wallet

/**
 * The message reads wallet.name and wallet.shortName each time it is read.
 */
class UnsupportedWalletError(val wallet: Wallet) : Throwable(){
    override val message: String?
        get() = "This wallet is not supported: [${wallet.name} ${wallet.shortName}]"
}
