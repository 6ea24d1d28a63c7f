/*
 * Pairs a wallet with its parent wallet's available balance and short name. The secondary
 * constructor reads both values from the parent Wallet.
 */
package app.mainscreen

import app.wallet10.Wallet
import java.math.BigInteger

data class WalletAndParentWalletModel(
    val wallet: Wallet,
    val parentWalletBalance: BigInteger,
    val parentWalletShortName: String
) {
    constructor(wallet: Wallet, parentWallet: Wallet) : this(
        wallet = wallet,
        parentWalletBalance = parentWallet.availableBalance,
        parentWalletShortName = parentWallet.shortName,
    )
}
