package send.flow

import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import resources.ResourcesRepository

/** The use case's resources, under the name the send summary reads them (SendSummaryFormatter). */
internal val TransactionShareUseCase.resources: ResourcesRepository get() = resourcesRepository

/** The use case's explorer lookup, under the name the send summary reads it (AddressSendSummaryMapper). */
internal val TransactionShareUseCase.txAddressResolver: TxAddressResolver get() = blockExplorerInteractor
