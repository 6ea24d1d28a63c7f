package app.ton2

/** The DAO that writes Cardano token transaction summaries (app.wallet.dao.WalletDao2.insertAll), under the name app.di2.EmojiEditTextHelper imports. */
typealias TokenTransactionSummaryDao = app.wallet.dao.WalletDao2
