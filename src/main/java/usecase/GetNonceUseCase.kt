package usecase

/** The send-transaction screen's nonce request over the backend's Retrofit client (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class GetNonceUseCase(
    val retrofit: retrofit2.Retrofit,
)
