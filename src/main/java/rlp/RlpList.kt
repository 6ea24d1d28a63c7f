package rlp

/** RlpList under the name this package's importers use (org.web3j.rlp.RlpList). */
typealias RlpList = org.web3j.rlp.RlpList
