package holder

import android.content.Context

/** The module that holds the application's context, which app.pipeline.ChainWalletDeps (its provider branch) builds the gateway with. */
class ContextHolder(@JvmField val context: Context)
