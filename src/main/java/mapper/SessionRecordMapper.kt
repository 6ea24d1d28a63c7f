package mapper

import com.valtatix.sign.engine.model.EngineDO
import session.SessionRecord

/** Stored sessions as the sign engine reports them. */
object SessionRecordMapper {
    @JvmStatic
    fun toEngineSession(session: SessionRecord): EngineDO.Session =
        EngineDO.Session(session.topic, session.expiryDate, session.selfAppMetaData, session.peerAppMetaData)
}
