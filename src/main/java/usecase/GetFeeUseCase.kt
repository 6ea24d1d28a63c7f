package usecase

/** The send-transaction screen's fee request over the backend's Retrofit client (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class GetFeeUseCase(
    val retrofit: retrofit2.Retrofit,
)
