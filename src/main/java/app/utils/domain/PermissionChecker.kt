package app.utils.domain

/** The system permissions' checker, under the package app.wallet.inject.WalletInteractorProvider names it by. */
typealias PermissionChecker = common.PermissionChecker
