package rlp

/** RlpString under the name this package's importers use (org.web3j.rlp.RlpString). */
typealias RlpString = org.web3j.rlp.RlpString
