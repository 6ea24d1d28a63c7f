package app.xsp

import dagger.internal.Factory

/**
 * A message factory the first commit's wallet sync takes as an argument (app.wallet.sync.UseCaseFactory); no line of the
 * first commit reads a member of it, so it holds none, and SyncManager's first-commit constructor does not keep it.
 */
class XspMessageFactory

/** The Dagger provider of [XspMessageFactory]: it takes no input, and each get builds a new one. */
class XspMessageFactoryProvider : Factory<XspMessageFactory> {
    override fun get(): XspMessageFactory = XspMessageFactory()
}
