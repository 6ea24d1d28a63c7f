package com.valtatix.sign.engine.use_case.calls

import com.valtatix.sign.engine.model.EngineDO

/** The sign engine's call listing the settled pairings. */
interface GetPairingsUseCaseInterface {
    suspend fun getListOfSettledPairings(): List<EngineDO.PairingSettle>
}
