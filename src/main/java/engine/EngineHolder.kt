package engine

import signing.MessageSigner

/**
 * One message signer per thread.
 */
object EngineHolder {
    @JvmField
    val current: ThreadLocal<MessageSigner> = ThreadLocal.withInitial { MessageSigner() }
}
