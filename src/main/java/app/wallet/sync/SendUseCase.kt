package app.wallet.sync

import app.exchange4.SendState

/**
 * Holds a SendState and declares no behaviour of its own.
 */
class SendUseCase(
    val sendRepository: SendState
)
