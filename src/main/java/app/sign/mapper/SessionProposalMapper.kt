package app.sign.mapper

import app.sign.repository.ProposalRecord
import com.valtatix.sign.engine.model.EngineDO

/** Stored proposals as the sign engine reports them. */
object SessionProposalMapper {
    fun toEngineDO(proposal: ProposalRecord): EngineDO.SessionProposal =
        EngineDO.SessionProposal(proposal.pairingTopic, proposal.proposerPublicKey, proposal.proposerMetaData, proposal.expiry)
}
