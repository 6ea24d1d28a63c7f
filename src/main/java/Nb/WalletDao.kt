package Nb

/** WalletDao under the name app.factories.ScreenPresenterProvider imports (app.evm.data.EvmDataGateway, as GetAllWalletsUseCase names it). */
typealias WalletDao = app.evm.data.EvmDataGateway
