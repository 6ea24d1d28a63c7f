package app.solana.transfer

import app.transaction4.SessionRepository
import app.transfer.base.BaseTransferCriteria

/**
 * The token use case exposes its repository so the continuation can broadcast through it.
 */
class TokenTransferUseCase(val gateway: SessionRepository)
    : BaseTransferCriteria(13)
