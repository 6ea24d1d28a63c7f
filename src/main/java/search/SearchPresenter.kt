package search

import resources.ResourcesRepository

/** The market search's presenter: its texts come from [resources] (tx.WalletTransactionHelper's search filter). */
class SearchPresenter(val resources: ResourcesRepository)
