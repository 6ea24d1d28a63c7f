package app.di2

import inject.LazyFactory
import javax.inject.Provider
import transfer.TransferState

/** The graph of one flow of screens inside an activity (FlowScope holds it). */
class FlowComponent {
    /** The flow's one transfer state, shared by the confirm step's factories (ConfirmComponentImpl). */
    @JvmField
    val transferState: Provider<TransferState> = LazyFactory.of(Provider { TransferState() })
}
