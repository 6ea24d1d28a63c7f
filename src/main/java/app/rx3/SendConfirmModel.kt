package app.rx3

import analytics.AnalyticsParamProvider
import app.analytics.SendCryptoTracker
import app.wallet.sync.SyncManager
import resources.ResourcesRepository

/**
 * What the send confirm sheet's steps read from its model: the first commit names that model twice, as [SendConfirmPm]
 * (the sheet's fragment and its result steps) and as [SendViewModel] (the model its factory builds). The shared steps
 * (ConfirmStateCombiner, ConfirmDataMapper, ConfirmResultMapper, SendTxCreatedTracker, ReportConsumer) take either.
 */
interface SendConfirmModel {
    /** The strings the sheet's rows are built with. */
    val resources: ResourcesRepository

    /** The sent asset's analytics parameters (send_tx_created). */
    val contactRepository: AnalyticsParamProvider

    /** The send screen's analytics. */
    val analytics: SendCryptoTracker

    /** Syncs the sending wallet again a few seconds after a send. */
    val walletRepository: SyncManager
}
