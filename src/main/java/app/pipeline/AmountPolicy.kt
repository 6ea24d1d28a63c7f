package app.pipeline

/** The policy that app.pipeline.ChainWalletDeps's provider branch hands the gateway it builds (DogeGateway); its callers use no member of it. */
interface AmountPolicy
