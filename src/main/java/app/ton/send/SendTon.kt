package app.ton.send

import app.exchange4.SendState
import org.ton.lite.client.LiteClient
import wallet.data2.WalletDataSource

/**
 * Holds the TON gateway, the send state and the lite client shared by the TON send (AltModelProvider builds it).
 */
class SendTon(
    val tonGateway: WalletDataSource,
    val sendRepository: SendState,
    val liteClient: LiteClient,
)
