package bnb

/** A BNB chain wallet: the fee screen gives its custom fee the EVM gas rows (app.fee.FeeRowsBuilder). */
interface BnbWallet
