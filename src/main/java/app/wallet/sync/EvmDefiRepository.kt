package app.wallet.sync

/** The EVM DeFi repository that the first commit's wallet sync (UseCaseFactory) takes; no line reads a member of it. */
class EvmDefiRepository
