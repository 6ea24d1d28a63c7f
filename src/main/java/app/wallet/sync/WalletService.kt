package app.wallet.sync

/** The wallet syncs (SyncManager), the first dependency of send.flow.SendInteractor, under the name its factory (SendUseCaseProvider) casts to. */
typealias WalletService = SyncManager
