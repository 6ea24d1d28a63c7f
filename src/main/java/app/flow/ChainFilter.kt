/*
 * Acts as one callback object whose behaviour is picked by kind, with owner and source cast to
 * whatever each branch needs. The one-argument apply either starts a balance fetch for a coin,
 * builds a reload pipeline for an account after an error, or estimates gas. The two-argument apply
 * derives an inbound and an outbound address into an AddressBook. copyState either reuses the
 * caller's NodeState or builds a fresh one from the owner as template, bound to the context held
 * by source.
 */
package app.flow

import accounts.Account
import address.AddressBook
import app.mapping2.Direction
import app.analytics4.AnalyticsDependencies as BalanceRepository
import balance.service
import callbacks.BiMapper
import callbacks.Mapper
import coin.Coin
import combine.Zips
import derivation.Chain
import fees.Gas
import app.buy.Holder
import mappers.ValueMapper
import singles.GuardedSingle
import singles.LinkedSingle
import sn.i
import sync.CachedEntriesMapper
import sync.DetailsMapper
import sync.EntriesCombiner
import sync.SyncErrorHandler
import sync.SyncFinisher
import sync.SyncResultMapper
import sync.SyncStep
import sync.WalletSync
import utxo.UtxoCoin
import wallet.AddressDeriver
import wallet.GasEstimator

/**
 * Callbacks chosen by [kind]; also copies [NodeState] instances, reusing a compatible one.
 */
class ChainFilter(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : StateCopier, Mapper, BiMapper {

    override fun apply(a: Any): Any =
        when (kind) {
            1 -> {
                val walletId = a as String
                (owner as BalanceRepository).service.fetch((source as Coin).code())
                    .i(ValueMapper(walletId, 7))
            }

            2 -> {
                // The cast only checks the argument's type; the error itself is not used, and it
                // only triggers a reload for the account in source.
                a as Throwable
                val self = owner as WalletSync
                val account = source as Account
                val store = self.store
                val key = account.key
                val cached = LinkedSingle(store.loadCached(key), CachedEntriesMapper(self, key))
                // Cached entries and stored details for the same account key are loaded separately
                // and merged by EntriesCombiner before SyncStep runs on the combined result.
                val combined = Zips.zipSingles(
                    cached,
                    LinkedSingle(store.loadDetails(key), DetailsMapper(self, key)),
                    EntriesCombiner(self)
                )
                val synced = LinkedSingle(combined, SyncStep(self, account))
                    .map(SyncResultMapper(self, account))
                // SyncFinisher is chained after the result mapping, and SyncErrorHandler is
                // attached around the whole chain for this account.
                GuardedSingle(LinkedSingle(synced, SyncFinisher(self)), SyncErrorHandler(self, account))
            }

            else -> GasEstimator.estimate(owner as GasEstimator, a as Gas, source as Coin)
        }

    override fun apply(a: Any, b: Any): Any {
        val inChain = a as Chain
        val outChain = b as Chain
        val ltc = source as UtxoCoin
        val deriver = owner as AddressDeriver
        // Each direction uses its own chain with the coin's matching index, so the IN entry comes
        // from inChain and inIndex and the OUT entry from outChain and outIndex.
        return AddressBook(
            hashMapOf(
                Direction.IN to AddressDeriver.derive(deriver, inChain, ltc.inIndex),
                Direction.OUT to AddressDeriver.derive(deriver, outChain, ltc.outIndex)
            )
        )
    }

    override fun copyState(n: State?): State {
        val state = n as? NodeState
        val template: NodeState = owner as NodeState
        val nodeLength 		= template.nodeLength
        val totalBlocks 	= template.blocks!!.size
        // A passed-in state is reused only when its node length and both arrays are at least as
        // large as the template's; reuse counts pending down by one, stopping at zero.
        if (state != null && state.nodeLength >= nodeLength) {
            if (state.blocks != null && state.blocks!!.size >= totalBlocks) {
                if (state.snapshots != null && state.snapshots!!.size >= totalBlocks) {
                    if (state.pending > 0)
                        state.pending--

                    return state
                }
            }
        }

        // Otherwise a fresh state copies pending and node length from the template, and the head,
        // when present, is bound to the BlockContext held by source.
        val copy = NodeState()
        copy.pending = template.pending
        if (template.head != null)
            copy.head = template.head!!.bind((source as Holder).value as BlockContext)

        // Every template block must be non-null, or the !! throws while building the array.
        copy.blocks = Array<Block?>(totalBlocks) { template.blocks!![it]!!.bind((source as Holder).value as BlockContext) }
        copy.nodeLength = nodeLength
        // Snapshots come from the newly bound blocks rather than the template's, so both arrays
        // hold totalBlocks entries.
        copy.snapshots = Array<Block?>(totalBlocks) { copy.blocks!![it]!!.snapshot() }

        return copy
    }
}
