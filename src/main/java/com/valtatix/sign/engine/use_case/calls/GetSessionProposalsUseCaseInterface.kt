package com.valtatix.sign.engine.use_case.calls

import com.valtatix.sign.engine.model.EngineDO

/** The sign engine's call listing the pending session proposals. */
interface GetSessionProposalsUseCaseInterface {
    suspend fun getSessionProposals(): List<EngineDO.SessionProposal>
}
