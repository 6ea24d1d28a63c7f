package com.valtatix.sign.common.model.vo.clientsync.common

/** The dapp that asks a wallet to authenticate: its public key. */
data class Requester(val publicKey: String)
