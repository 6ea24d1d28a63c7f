package app.cardano

import app.ada.FixedFeeOption
import app.wallet10.Wallet

/**
 * The Cardano account (the stored ADA wallet row, with its receive address) behind a wallet of a
 * Cardano wallet list, as the first-wallet mappers read it (FirstWalletAddressMapper and its kin).
 */
val Wallet.account: FixedFeeOption
    get() = this as FixedFeeOption
