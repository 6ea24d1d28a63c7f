package app.erc20.send

import app.transaction3.WalletDao
import repositories.ApiRepository

/** The wallet backend's use case over its repository and the ERC-20 wallet store (DependencyProvider, order 0, makes it). */
class WalletApiUseCase(val apiRepository: ApiRepository, val walletDao: WalletDao)
