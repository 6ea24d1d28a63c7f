package app.wallet

/** The wallet's assets under the name payment.RequestHandler kind 6 maps stored rows with: app.wallet.credentials.WalletRepository. */
typealias WalletRepository = app.wallet.credentials.WalletRepository
