package app.feemapping

import app.mapping.SendFeeMapper
import dagger.internal.Factory

/** Hands the send screen a new [SendFeeMapper] on each get. */
class SendFeeMapperFactory : Factory<Any> {
    override fun get(): Any = SendFeeMapper()
}
