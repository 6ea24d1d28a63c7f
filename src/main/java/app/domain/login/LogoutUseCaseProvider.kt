package app.domain.login

/** The provider of LogoutFromBackupAlertUseCase (app.auth.di.AuthFlowProvider, app.wallet.screen.ScreenProvider): [ServiceFactory]. */
typealias LogoutUseCaseProvider = ServiceFactory
