package app.bitcoincash.preferences

/** The Bitcoin Cash gateway's own preferences, one per gateway (app.wiring.BitcoinCashWalletProvider); the gateway keeps its state in bch_wallets. */
class BitcoinCashPreferences
