package sendtransactiondi

import sendtransaction.SendTransactionFragment

/** Fills the send-transaction screen with its model (app.di2.SendTransactionMembersInjector). */
interface SendTransactionInjector {
    fun inject(sendTransactionFragment: SendTransactionFragment)
}
