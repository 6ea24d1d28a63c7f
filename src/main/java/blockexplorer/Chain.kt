package blockexplorer

/** An HD key node (hdwallet.Chain), under the package bitcoin.decode.BuildDecodedTransaction imports it from. */
typealias Chain = hdwallet.Chain
