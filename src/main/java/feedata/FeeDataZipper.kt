package feedata

/** The paper wallet's transaction builder (amount, fee in satoshi, from, to, wallet) under the name send.flow.SendFlowMapper zips by. */
typealias FeeDataZipper = currency3.SendTransactionBuilder
