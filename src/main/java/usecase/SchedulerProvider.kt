package usecase

/**
 * The step that hands the signed-in user's id to crash reporting: app.credentials.LoginCredentialsUseCase and
 * wallet.create.WalletDependencies hold it as setCrashlyticsUserIdUseCase; no line of the code calls a member of it.
 */
class SchedulerProvider
