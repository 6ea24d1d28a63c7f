package doge.gateway

import brarenix.model.DogeAllResponse

/** The chain's last block of a history answer, under the getter name the first commit's combiner calls. */
fun DogeAllResponse.getLastBlock(): Long = lastBlock
