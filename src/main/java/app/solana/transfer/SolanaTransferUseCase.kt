package app.solana.transfer

import app.transaction4.SessionRepository
import app.transfer.base.BaseTransferCriteria

/**
 * The native transfer use case, holding the repository that sends transactions.
 */
class SolanaTransferUseCase(val gateway: SessionRepository) : BaseTransferCriteria(13)
