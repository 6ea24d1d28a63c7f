package io.noone.androidcore.tron.domain

/** TronWallet under the name this package's importers use (app.transactions2.TronWallet). */
typealias TronWallet = app.transactions2.TronWallet
