/*
 * Returns the stored session proposals that have not expired, mapped to engine objects. Proposals
 * with no expiry are always kept.
 */
package app.sign.usecase

import app.sign.mapper.SessionProposalMapper
import app.sign.repository.SessionProposalRepository
import com.valtatix.android.internal.utils.CoreValidator
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.engine.use_case.calls.GetSessionProposalsUseCaseInterface
import kotlinx.coroutines.supervisorScope

class SessionProposalsFetcher(
    private val proposalRepository: SessionProposalRepository
) : GetSessionProposalsUseCaseInterface {
    /**
     * Only the repository fetch suspends here; filtering and mapping run after the fetch returns.
     */
    override suspend fun getSessionProposals(): List<EngineDO.SessionProposal> = supervisorScope {
        proposalRepository.fetchProposals()
            .filter { proposal ->
                proposal.expiry?.let { !CoreValidator.isExpired(it) } ?: true
            }
            .map(SessionProposalMapper::toEngineDO)
    }
}
