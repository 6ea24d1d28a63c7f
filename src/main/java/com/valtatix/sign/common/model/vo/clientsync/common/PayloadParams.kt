package com.valtatix.sign.common.model.vo.clientsync.common

/** What a dapp asks a wallet to sign in to: the chains, the dapp's domain and address, a nonce and the time asked. */
data class PayloadParams(
    val chains: List<String>,
    val domain: String,
    val aud: String,
    val nonce: String,
    val iat: String,
)
