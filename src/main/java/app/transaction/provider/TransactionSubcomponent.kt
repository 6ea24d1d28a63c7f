package app.transaction.provider

import app.di2.ScreenChildComponent
import app.transaction.details.TransactionDetailsFragment

/** The transaction details screen's graph (app.di2.ScreenComponent): injects the screen's model and opens its child graph. */
interface TransactionSubcomponent {
    fun injectMembers(transactionDetailsFragment: TransactionDetailsFragment)

    fun childComponent(): ScreenChildComponent
}
