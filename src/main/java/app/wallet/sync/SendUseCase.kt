/*
 * Holds the send state repository and an optional send configuration. sendConfig stays null unless
 * the secondary constructor is used, and only the class itself can change it.
 */
package app.wallet.sync

import app.config.SendConfig
import app.exchange4.SendState

class SendUseCase(
    val sendRepository: SendState
) {
    /** The send configuration it was made with (src/main/kotlin/app/wallet/sync/SyncDependencyProvider). */
    var sendConfig: SendConfig? = null
        private set

    constructor(sendRepository: SendState, sendConfig: SendConfig) : this(sendRepository) {
        this.sendConfig = sendConfig
    }
}
