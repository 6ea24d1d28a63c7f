package dependencies

/**
 * The send summary's collaborators (send.flow.AddressSendSummaryMapper, SendSummaryFormatter) under the name those
 * mappers import: the share use case that holds the resources and the explorer lookup.
 */
typealias Dependencies = app.wallet.sync.TransactionShareUseCase
