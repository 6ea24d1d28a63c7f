package app.di4

import javax.inject.Provider

/**
 * The graphs' name (app.di2.PipelineModule kind 1, app.di2.ScreenComponent kind 2) for [SwapDaoFactory]: kind 1 the
 * daily limits over the send-limit gateway, kind 2 a Bitcoin transaction's decoding.
 */
class SwitchingDaoFactory(provider: Provider<*>, kind: Int) : SwapDaoFactory(provider, kind)
