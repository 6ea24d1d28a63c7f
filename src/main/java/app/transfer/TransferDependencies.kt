package app.transfer

import app.account.AccountGateway

/** What a transfer's repository sends with (app.core.SwapCombiner): the gateway native wallets' accounts load from. */
interface TransferDependencies {
    val accountGateway: AccountGateway
}
