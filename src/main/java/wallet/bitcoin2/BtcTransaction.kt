package wallet.bitcoin2

/** BtcTransaction under the name this package's importers use (wallet.bitcoin2.BtcAddress.BtcTransaction). */
typealias BtcTransaction = wallet.bitcoin2.BtcAddress.BtcTransaction
