package doge

/** A Dogecoin fee rate offered for a level (wallet.doge.DogeFee) under the name app.wallet.balance.FeeOptionMapper imports. */
typealias DogeFeeOption = wallet.doge.DogeFee
