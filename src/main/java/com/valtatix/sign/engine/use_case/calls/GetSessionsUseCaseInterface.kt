package com.valtatix.sign.engine.use_case.calls

import com.valtatix.sign.engine.model.EngineDO

/** The sign engine's call listing the settled sessions. */
interface GetSessionsUseCaseInterface {
    suspend fun getListOfSettledSessions(): List<EngineDO.Session>
}
