package app.mapping

import dagger.internal.Factory

/** Hands the send screen a new [SendAmountMapper] on each get. */
class SendAmountMapperFactory : Factory<Any> {
    override fun get(): Any = SendAmountMapper()
}
