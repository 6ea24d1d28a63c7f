package com.example.dogecoin.domain.entity

/** The DOGE wallet (wallet.doge.ChainOptions), under the name app.send2.TransactionDetailsFiller casts to. */
typealias DogeWallet = wallet.doge.ChainOptions
