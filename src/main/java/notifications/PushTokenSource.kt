package notifications

import logging.Logger

/** Where the push token is read from; the token request logs its outcome to [logger] (app.cardano.TxUtxoMerger's token role). */
interface PushTokenSource {
    val logger: Logger
}
