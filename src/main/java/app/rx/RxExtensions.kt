package app.rx

/** The stream helpers under the package name app.wallet.DogeGateway imports (app.rx.extensions.RxExtensions). */
typealias RxExtensions = app.rx.extensions.RxExtensions
