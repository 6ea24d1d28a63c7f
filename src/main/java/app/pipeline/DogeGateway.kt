package app.pipeline

import android.content.Context

/** The gateway that app.pipeline.ChainWalletDeps's provider branch builds over the application's context and its policy. */
class DogeGateway(val context: Context, val policy: AmountPolicy)
