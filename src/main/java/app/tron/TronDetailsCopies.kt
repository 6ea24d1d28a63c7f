package app.tron

import app.alerts.model.AdditionalInfo
import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransactionViewModel

/** The transaction with another [additionalInfo] (TransactionPreviewMapper's copy), every other field kept. */
internal fun TransactionViewModel.copy(additionalInfo: AdditionalInfo): TransactionViewModel = TransactionViewModel(
    title, previewTitle, previewDate, date, txType, timestamp, previewIcon, icon, amount, amountString, fiatAmount,
    additionalInfo, typeIcon, currency, feeIsAvailable, status, walletId,
)

/** The info with another [memo] (TransactionPreviewMapper's copy), every other field kept. */
internal fun ExtendedAdditionalInfo.copy(memo: String?): ExtendedAdditionalInfo = ExtendedAdditionalInfo(
    alert, from, to, fee, hash, blockchain, darkIconUrl, lightIconUrl, subTitle, rawFiatAmount, showBalanceChange, assetId,
    cyleVanInfo, memo,
)
