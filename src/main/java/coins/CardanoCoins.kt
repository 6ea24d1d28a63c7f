package coins

/** The Cardano coin set that the first commit's CardanoWalletClient takes in its constructor; the client keeps no member of it. */
class CardanoCoins
