package app.sendfee

import app.send.WalletSource

/** The send fee screen's model: the wallet the fee is paid from. */
class SendFeeModel(val walletSource: WalletSource)
