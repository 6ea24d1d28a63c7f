package app.wallet.sync

/**
 * A use case the first commit's wallet sync takes as an argument (UseCaseFactory builds it into the WalletRepository); no
 * line of the first commit reads a member of it, so it holds none, and SyncManager's first-commit constructor does not keep it.
 */
class WalletDaoUseCase
