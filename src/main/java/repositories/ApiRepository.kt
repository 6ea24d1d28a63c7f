package repositories

/** The wallet backend's repository, which app.erc20.send.WalletApiUseCase works through. */
interface ApiRepository
