/*
 * Acts as two unrelated functions that share constructor state. The two-argument apply turns an
 * Optional wallet, a credential id and the token list held in surfaces into TokenRecord rows, or
 * an empty list when the wallet is absent. The one-argument apply logs a list of surface results
 * with owner, and fails on an empty list or on any null entry.
 */
package solana.data

import app.ton2.TokenRecord
import app.transaction4.SolanaWallet
import model.Token
import common.Optional
import D.a_2

class SessionSurfaceHandler(val owner: Any, val surfaces: Any) :
    io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, androidx.camera.core.impl.utils.futures.AsyncFunction<Any, Any> {
    override fun apply(o: Any, o1: Any): Any {
        val walletOpt = o as Optional<*>
        val credId = o1 as Int
        val tokens = surfaces as List<*>
        return if (!walletOpt.present) {
            emptyList<Any?>()
        } else {
            tokens.map {
                // Each token becomes one record tagged with credId and the wallet's identifier.
                val token = it as Token
                val wallet = walletOpt.value as SolanaWallet
                TokenRecord(
                    credId,
                    token.symbol,
                    token.balance,
                    token.updatedAt,
                    token.name,
                    token.contract,
                    token.address,
                    token.pendingBalance,
                    token.stakedBalance,
                    token.network.code,
                    token.lightLogo,
                    token.darkLogo,
                    wallet.identifier
                )
            }
        }
    }


    override fun apply(o: Any): F5.o_2<Any> {
        val results = o as List<*>
        A.b0_2.a(
            "SyncCaptureSessionBase",
            "[" + owner + "] getSurface done with results: " + results
        )

        if (results.isEmpty()) {
            val e1 = IllegalArgumentException("Unable to open capture session without surfaces")
            return G.p_2.a_2<Any>(e1)
        } else if (results.contains(null)) {

            val indexOf = results.indexOf(null)
            // The index of the first null result selects the matching entry of surfaces, so both
            // lists must line up by position.
            val failedSurface = (surfaces as java.util.ArrayList<D.V_2>)[indexOf]
            val e1 =
                D.V_2.a_2("Surface closed", failedSurface)
            return G.p_2.a_2<Any>(e1)
        }
        return G.m_2.c(results)
    }


}
