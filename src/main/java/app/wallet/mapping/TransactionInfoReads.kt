package app.wallet.mapping

import app.alerts.model.AdditionalInfo
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionViewModel

/** A transaction's details under the name the share text (TransactionMapper mode 1) reads them by. */
internal val TransactionViewModel.additionalInfo4: AdditionalInfo get() = additionalInfo

/** An exchange's details under the name the share text (TransactionMapper mode 1) reads them by. */
internal val ExchangeTransactionViewModel.additionalInfo2: AdditionalInfo get() = additionalInfo
