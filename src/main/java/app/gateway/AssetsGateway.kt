package app.gateway

/** The stored and remote asset list (AssetsDataGateway), under the name the send interactor's factory (SendUseCaseProvider) names it by. */
typealias AssetsGateway = AssetsDataGateway
