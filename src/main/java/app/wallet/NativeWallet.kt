package app.wallet

/** A wallet of a chain's own coin whose account is loaded through the gateway before it sends (app.core.SwapCombiner). */
interface NativeWallet
