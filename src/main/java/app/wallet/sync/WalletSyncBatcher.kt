/*
 * Builds the Rx Singles for one sync run and returns them grouped into delayed batches, chosen by
 * the constructor flags and the wallet list. call() first puts the enabled account, notification,
 * settings, subscription, label, token and payment parts into the first batch, along with any
 * network-level or parent syncs that token wallets need. Each wallet then adds one Single, built
 * by the branch for its type, and every 20 wallets close a batch. Records, peripherals and
 * history, when enabled, each get a batch of their own at the end with 1000L as its first
 * argument. Coin setup, vault clearing and staking reset are invoked during call() itself.
 */
package app.wallet.sync

import app.wallet.balance.WalletOrderComparator
import balances.DetectedBalancesResultMapper
import balances.DetectedBalancesSaver
import callbacks.DerivedNetworkHandler
import chains.StakingFilter
import chains.StakingFinishBlock
import chains.StakingRemoteBlock
import chains.StakingRemoteCallback
import chains.StakingResultMapper
import chains.StakingSaver
import chains.StakingSkipMapper
import chains.StakingStoreBlock
import coins.CoinWallet
import contracts.ContractNetworkWallet
import contracts.ContractTokenWallet
import contractsync.ContractFinishBlock
import contractsync.ContractResultMapper
import contractsync.ContractSkipMapper
import contractsync.ContractStoreBlock
import custody.CustodyWallet
import app.ton2.DerivationWallet
import app.ton2.ImportedWallet
import derivationsync.DerivationSyncBlock
import derived.DerivedNetworkWallet
import derived.DerivedTokenWallet
import derivedsync.DerivedNetworkSyncBlock
import derivedsync.DerivedTokenSyncBlock
import devices.WatchSaver
import entity.SyncResult
import filters.CoinFilter
import groups.LabelsFetchedHandler
import handlers.ContractNetworkHandler
import handlers.RecordsHandler
import handlers.WatchFilter
import hardware.VaultFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.runBlocking
import linked.LinkedWallet
import linked.LinkedWalletStub
import app.wallet10.Wallet
import parents.TokenParentHandler
import payments.PaymentsFlatMapper
import rates.RawRatesHandler
import records.RecordsFlatMapper
import remote.VaultRemoteCallback
import savers.CoinSaver
import simple.SimpleWallet
import simplesync.SimpleSyncBlock
import sn.i
import staking.StakingWallet
import storage.HistoryResultMapper
import storage.HistorySyncBlock
import storage.RemoteGroupsHandler
import storage.TokenFinishBlock
import storage.TokenRemoteBlock
import storage.TokenResultMapper
import storage.TokenSkipMapper
import storage.TokenStoreBlock
import subscriptions.SubscriptionsMerger
import subscriptions.SubscriptionsSaver
import sweep.SweepCallable
import tokens.TokenNetworkWallet
import tokens.TokenWallet
import vault.VaultWallet
import walletdata.RecordsSource
import walletdata.WalletLookup
import walletdata.WatchRemoteBlock
import walletdata.WatchResultMapper
import walletdata.WatchSkipMapper
import walletdata.WatchStoreBlock

/**
 * Holds the sync context, the wallets to sync and one flag per sync part. localOnly leaves out the
 * remote step of token, vault, watch and staking wallets, and it is passed on to the linked and
 * contract network syncs. Because the class is a Callable, it can be submitted to an executor,
 * which then receives the batch list.
 */
class WalletSyncBatcher(
    val syncContext: SyncManager,
    val wallets: List<Wallet>,
    val localOnly: Boolean,
    val syncHistory: Boolean,
    val syncAccounts: Boolean,
    val syncSettings: Boolean,
    // accepted but not used by this task
    syncRates: Boolean,
    val syncSubscriptions: Boolean,
    unusedSeventhFlag: Boolean,
    unusedEighthFlag: Boolean,
    unusedNinthFlag: Boolean,
    val syncLabels: Boolean,
    val syncNotifications: Boolean,
    val syncRecords: Boolean,
    val syncTokens: Boolean,
    val syncPeripherals: Boolean,
    val syncPayments: Boolean
) : Callable<List<SyncManager.PartsSyncBatch>> {
    /**
     * Returns the batches in creation order: first the wallet batches, whose first argument grows
     * by 15000 per batch, then the trailing 1000L batches, so that value does not rise along the
     * list. InterruptedException can come from the runBlocking coin setup below, which blocks the
     * calling thread. An unsupported wallet type throws instead, and no list is returned.
     */
    @Throws(InterruptedException::class)
    override fun call(): List<SyncManager.PartsSyncBatch> {
        // batchIndex numbers the closed wallet batches and sets their 15000 ms step. batchCount
        // counts wallets in the open batch only, so parts added before the loop do not count
        // toward the 20.
        var batchIndex = 0
        var batchCount = 0
        val batches = ArrayList<SyncManager.PartsSyncBatch>()
        // Every part built before the wallet loop lands in this open batch, so the first batch can
        // hold more than 20 Singles; for example, five enabled parts and 20 wallets give 25.
        var currentBatch = ArrayList<Single<*>>()
        if (syncAccounts) {
            // Account balances are loaded with true, then passed through AccountsTransform and
            // AccountsHandler before AccountsResultMapper yields the Single kept in the batch.
            val acctSync = vn.n_2(syncContext.accounts.balanceRepository.load(true).p(AccountsTransform))
                .i(AccountsHandler)
            currentBatch.add(wn.u_2(acctSync, AccountsResultMapper))
        }

        if (syncNotifications) {
            val detectedBalances = syncContext.detectedBalances
            val notifParts = ArrayList<Completable>()
            // Only one completable goes into this list, so the combined notification step consists
            // of the detected-balance fetch and its DetectedBalancesSaver alone.
            notifParts.add(wn.l_2(detectedBalances.source.fetch(), DetectedBalancesSaver(detectedBalances, 0)))
            val notifBulk: Completable = rn.o_2(notifParts)
            // andThen emits SyncResult.Notifications only after the combined completable finishes;
            // if that completable errors, the result is never emitted and the error reaches the
            // subscriber.
            currentBatch.add(
                wn.u_2(
                    notifBulk.andThen(Single.just(SyncResult.Notifications as SyncResult)),
                    DetectedBalancesResultMapper
                )
            )
        }

        if (syncSettings) {
            val fiatRates = syncContext.settings.fiatRates
            // Settings has three steps: observed fiat rates with RatesSaver, raw rates with
            // RawRatesHandler, and a plain pull. All three are combined into one completable
            // before the Settings result.
            val rateBulk = wn.l_2(vn.n_2(fiatRates.observeRates(true).p(RatesTransform)), RatesSaver)

            val feeBulk = wn.l_2(fiatRates.pullRawRates(), RawRatesHandler(fiatRates, 11))

            val pullBulk = tn.g_2(wn.s_2(fiatRates.pull()))

            val metaBulk: Completable = rn.o_2(listOf<Completable>(rateBulk, feeBulk, pullBulk))

            // The same completion-then-result pattern applies here: SyncResult.Settings follows
            // only once metaBulk completes.
            currentBatch.add(
                wn.u_2(
                    metaBulk.andThen(Single.just(SyncResult.Settings as SyncResult)),
                    SettingsResultMapper
                )
            )
        }

        if (syncSubscriptions) {
            val subscriptions = syncContext.subscriptions
            val repository = subscriptions.repository
            val remote = repository.fetchRemote()
            val local = repository.observeLocal()
            // Single.zip waits for both the remote fetch and the local observation and combines
            // them with SubscriptionsMerger. If either one fails, the merger is never called and
            // the save below is not reached.
            val merged = Single.zip(remote, sn.l_2(local), SubscriptionsMerger(subscriptions, 5))
            // The merged value goes to SubscriptionsSaver, and the subscriptions result is emitted
            // after that completable finishes.
            val deviceBulk: Completable = wn.l_2(merged, SubscriptionsSaver(subscriptions, 8))
            currentBatch.add(
                wn.u_2(
                    deviceBulk.andThen(Single.just(SyncResult.Subscriptions as SyncResult)),
                    SubscriptionsResultMapper
                )
            )
        }

        if (syncLabels) {
            val labels = syncContext.labels
            // paused is read once, while call() runs, so pausing later does not remove a group
            // fetch that has already been built.
            val labelBulk: Single<*> = if (!labels.paused.get()) {
                val groupsSource = labels.groupsSource
                val remoteGroups = wn.l_2(groupsSource.getRemoteGroups(), RemoteGroupsHandler(groupsSource, 9))
                // The remote groups are fetched and handled first; the labels fetch and
                // LabelsFetchedHandler follow via andThen, only after groupsSync completes.
                val groupsSync: Completable = rn.r_2(rn.s_2(remoteGroups, LabelsCallback, on.a_2.c))
                // rxSingle starts LabelsFetchBlock only when subscribed, so building this line
                // fetches nothing.
                val fetched = rxSingle(block = LabelsFetchBlock(labels, null)).i(LabelsHandler)
                wn.u_2(groupsSync.andThen(wn.i_2(fetched, LabelsFetchedHandler(labels, 9))), LabelsResultMapper)
            } else {
                // While paused, an already-resolved Single still fills the labels slot in the
                // batch, and no fetch or handler runs.
                Single.just(SyncResult.Notifications)
            }
            currentBatch.add(labelBulk)
        }

        if (syncTokens) {
            // The whole token sync is a single suspend block, run once for each subscription.
            val tokenBulk = rxSingle(block = TokensSyncBlock(syncContext, null))
            currentBatch.add(tokenBulk)
        }

        if (syncPayments) {
            val payments = syncContext.payments
            // The payments fetch is paired with PaymentsFlatMapper for the payments context, and
            // the result is this batch entry.
            val payBulk = wn.k_2(payments.paymentsApi.fetchPayments(), PaymentsFlatMapper(payments))
            currentBatch.add(payBulk)
        }
        // Stubs are dropped from the wallet loop, so this is their only sync. It is added once,
        // with a null wallet and false, and only when no LinkedWallet is listed, because a
        // LinkedWallet gets its own entry in the loop.
        if (wallets.any { it is LinkedWalletStub } && wallets.find { it is LinkedWallet } == null) {
            val extracted = syncContext.linkedSync.sync(null, false)
            currentBatch.add(extracted)
        }
        // When contract tokens are present but no ContractNetworkWallet is listed, one network
        // sync is added for the whole run, however many contract tokens there are.
        if (wallets.any { it is ContractTokenWallet } && wallets.find { it is ContractNetworkWallet } == null) {
            val extendedBulk = wn.k_2(
                rxSingle(block = ContractNetworkBlock(syncContext, null)),
                ContractNetworkHandler(syncContext, 13)
            )
            currentBatch.add(extendedBulk)
        }

        // The same rule applies to derived tokens: one network sync is added only when no
        // DerivedNetworkWallet appears in the list.
        if (wallets.any { it is DerivedTokenWallet } && wallets.find { it is DerivedNetworkWallet } == null) {
            val expandedBulk = wn.k_2(
                rxSingle(block = DerivedNetworkBlock(syncContext, null)),
                DerivedNetworkHandler(syncContext, 12)
            )
            currentBatch.add(expandedBulk)
        }

        if (wallets.any { it is TokenWallet } && wallets.find { it is TokenNetworkWallet } == null) {
            // distinct() keeps one parent request per master id; for example, token wallets with
            // master ids A, A and B add two parent fetches, not three.
            for (masterId in wallets.filterIsInstance<TokenWallet>().map { it.masterId }.distinct()) {
                val bulkBalance = wn.k_2(
                    rxSingle(block = TokenParentBlock(syncContext, masterId, null)),
                    TokenParentHandler(syncContext, 4)
                )
                currentBatch.add(bulkBalance)
            }
        }

        // Sorting with WalletOrderComparator decides which wallets share a batch. With 45 wallets,
        // the first 20 in that order go to the batch at 0, the next 20 to 15000 and the last 5 to
        // 30000.
        for (wallet in wallets.filterNot { it is LinkedWalletStub }.sortedWith(WalletOrderComparator(0))) {
            val bulkWallet: Single<*> = when (wallet) {
                is CoinWallet -> {
                    // Each branch works on wallet.copy(), and every block, mapper and result in
                    // the branch receives that copy.
                    val coinCopy = wallet.copy()
                    val cosigner = syncContext.cosigner
                    if (coinCopy.isSyncable()) {
                        // runBlocking runs CoinSetupBlock to completion on the thread executing
                        // call(), before this wallet's Single exists. A slow setup therefore
                        // delays the return of the whole batch list.
                        runBlocking(block = CoinSetupBlock(cosigner, coinCopy, null))
                        val sweepParts = ArrayList<Completable>()
                        // Coin wallets have no localOnly branch, so the store block, the sweep
                        // with CoinSweepCallback, CoinFinishBlock and the lookup with CoinFilter
                        // and CoinSaver are built in every run.
                        sweepParts.add(rxCompletable(block = CoinStoreBlock(cosigner, coinCopy, null)))
                        val rootSync = rn.c_2(SweepCallable(cosigner, coinCopy))
                        sweepParts.add(rn.t_2(rootSync, CoinSweepCallback(0, cosigner, coinCopy)))
                        val sweepBase: Completable = rn.o_2(sweepParts)
                        val sweepOp = rxCompletable(block = CoinFinishBlock(cosigner, coinCopy, null))
                        val engageSync = sweepBase.d(rn.r_2(sweepOp))
                        val deviceSync = un.g_2(
                            WalletLookup.find(cosigner.walletStorage, coinCopy),
                            CoinFilter(cosigner, 4)
                        ).l(CoinSaver(cosigner, coinCopy))
                        // WalletSynced for the copy is emitted via andThen only after the whole
                        // combined chain completes.
                        wn.u_2(
                            engageSync.d(rn.r_2(deviceSync))
                                .andThen(Single.just(SyncResult.WalletSynced(coinCopy))),
                            CoinResultMapper(coinCopy)
                        )
                    } else {
                        // A non-syncable wallet still takes a slot: a zero-millisecond timer is
                        // paired with CoinSkipMapper, and the entry still counts toward the 20.
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), CoinSkipMapper(coinCopy))
                    }
                }
                is TokenNetworkWallet -> {
                    // Token network wallets are built entirely by tokenNetworkSync, from the copy.
                    syncContext.tokenNetworkSync.sync(wallet.copy())
                }
                is TokenWallet -> {
                    val masterLocal = wallet.copy()
                    val masterFill = syncContext.tokenSync
                    if (masterLocal.isSyncable()) {
                        // The local store write is always included. The remote write is added only
                        // when localOnly is false, so a local-only run never builds
                        // TokenRemoteBlock.
                        val mintWrites = ArrayList<Completable>()
                        mintWrites.add(rxCompletable(block = TokenStoreBlock(masterFill, masterLocal, null)))
                        if (!localOnly) {
                            val netWrite = rxCompletable(block = TokenRemoteBlock(masterFill, masterLocal, null))
                            mintWrites.add(rn.r_2(netWrite))
                        }
                        // TokenFinishBlock is attached to the combined writes, and andThen emits
                        // WalletSynced for the copy at the end.
                        wn.u_2(
                            rn.o_2(mintWrites)
                                .d(rxCompletable(block = TokenFinishBlock(masterFill, masterLocal, null)))
                                .andThen(Single.just(SyncResult.WalletSynced(masterLocal))),
                            TokenResultMapper(masterLocal)
                        )
                    } else {
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), TokenSkipMapper(masterLocal))
                    }
                }
                is VaultWallet -> {
                    val dbWrite = wallet.copy()
                    val walletFill = syncContext.vaultSync

                    if (dbWrite.isSyncable()) {
                        val vaultStore = walletFill.vaultStore
                        val descriptor = dbWrite.descriptor
                        // clear is invoked while call() runs, with the descriptor of the copy, not
                        // when the batch is later subscribed.
                        vaultStore.clear(co.y_2.e, descriptor)

                        val mintWrites = ArrayList<Completable>()
                        mintWrites.add(rxCompletable(block = VaultStoreBlock(walletFill, dbWrite, null)))
                        if (!localOnly) {
                            val netWrite = rxCompletable(block = VaultRemoteBlock(walletFill, dbWrite, null))
                            // The remote vault write is paired with VaultRemoteCallback; under
                            // localOnly, neither one is built.
                            mintWrites.add(rn.t_2(netWrite, VaultRemoteCallback(2, walletFill, dbWrite)))
                        }
                        val roomWrite: Completable = rn.o_2(mintWrites)
                        // System.currentTimeMillis() is evaluated during call(), so updateSyncTime
                        // gets the build time. For a later batch, that time can come 15 s or more
                        // before the sync itself runs.
                        val syncTime = vaultStore.updateSyncTime(System.currentTimeMillis(), descriptor)
                        val timedWrite = roomWrite.d(rn.r_2(syncTime))
                        val stateSync = un.g_2(
                            WalletLookup.find(walletFill.walletStorage, dbWrite),
                            VaultFilter(walletFill, 3)
                        ).l(VaultSaver(walletFill, dbWrite))

                        // WalletSynced follows the whole combined chain, including the lookup with
                        // VaultFilter and VaultSaver.
                        wn.u_2(
                            timedWrite.d(rn.r_2(stateSync))
                                .andThen(Single.just(SyncResult.WalletSynced(dbWrite))),
                            VaultResultMapper(dbWrite)
                        )
                    } else {
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), VaultSkipMapper(dbWrite))
                    }
                }
                is WatchWallet -> {
                    val local = wallet.copy()
                    val trezor = syncContext.watchSync
                    // Watch wallets follow the vault pattern without a clear or sync-time step: a
                    // store write, a remote write unless localOnly, the lookup with WatchFilter
                    // and WatchSaver, and then WalletSynced.
                    if (local.isSyncable()) {
                        val exports = ArrayList<Completable>()
                        val exportHW = rxCompletable(block = WatchStoreBlock(trezor, local, null))
                        exports.add(rn.r_2(exportHW))
                        if (!localOnly) {
                            exports.add(rxCompletable(block = WatchRemoteBlock(trezor, local, null)))
                        }
                        val exportChain: Completable = rn.o_2(exports)
                        val stateSync = un.g_2(
                            WalletLookup.find(trezor.walletStorage, local),
                            WatchFilter(trezor, 15)
                        ).l(WatchSaver(6, trezor, local))
                        wn.u_2(
                            exportChain.d(rn.r_2(stateSync))
                                .andThen(Single.just(SyncResult.WalletSynced(local))),
                            WatchResultMapper(local)
                        )
                    } else {
                        // A non-syncable watch wallet gets a zero-millisecond timer paired with
                        // WatchSkipMapper, and it still fills one slot.
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), WatchSkipMapper(local))
                    }
                }
                is CustodyWallet -> {
                    val cipherFill = wallet.copy()
                    val cipher = syncContext.custodySync
                    // The custody, derived network, derived token and derivation blocks are given
                    // Dispatchers.IO; the other rxSingle calls here are given no dispatcher.
                    rxSingle(Dispatchers.IO, CustodySyncBlock(cipher, null, cipherFill))
                }
                is LinkedWallet -> syncContext.linkedSync.sync(wallet.copy(), localOnly)
                is StakingWallet -> {
                    val rubyFill = wallet.copy()
                    val rubyFill2 = syncContext.stakingSync
                    if (rubyFill.isSyncable()) {
                        // reset is invoked during call() for the account key of the copy, before
                        // any staking block is built.
                        rubyFill2.stakingStore.reset(co.y_2.e, rubyFill.accountKey)
                        val writes = ArrayList<Completable>()
                        writes.add(rxCompletable(block = StakingStoreBlock(rubyFill2, rubyFill, null)))
                        if (!localOnly) {
                            val netWrite = rxCompletable(block = StakingRemoteBlock(rubyFill2, rubyFill, null))
                            // The remote staking write and its StakingRemoteCallback exist only
                            // when localOnly is false.
                            writes.add(rn.t_2(netWrite, StakingRemoteCallback(0, rubyFill2, rubyFill)))
                        }
                        val roomWrite: Completable = rn.o_2(writes)
                        val registerSync = rxCompletable(block = StakingFinishBlock(rubyFill2, rubyFill, null))
                        val registered = roomWrite.d(rn.r_2(registerSync))
                        val stateSync = un.g_2(
                            WalletLookup.find(rubyFill2.walletStorage, rubyFill),
                            StakingFilter(rubyFill2, 0)
                        ).l(StakingSaver(0, rubyFill2, rubyFill))
                        wn.u_2(
                            registered.d(rn.r_2(stateSync))
                                .andThen(Single.just(SyncResult.WalletSynced(rubyFill))),
                            StakingResultMapper(rubyFill)
                        )
                    } else {
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), StakingSkipMapper(rubyFill))
                    }
                }
                is ContractNetworkWallet -> {
                    // This branch receives wallet itself rather than wallet.copy(), together with
                    // the localOnly flag.
                    rxSingle(block = ContractNetworkSyncBlock(syncContext, wallet, localOnly, null))
                }
                is ContractTokenWallet -> {
                    val extendedWall = wallet.copy()
                    val ow = syncContext.contractSync
                    // Contract tokens build only a store write and a finish block, with no remote
                    // step, so localOnly has no effect here.
                    if (!extendedWall.isSyncable()) {
                        wn.k_2(Single.timer(0, TimeUnit.MILLISECONDS), ContractSkipMapper(extendedWall))
                    } else {
                        val dbWrites = ArrayList<Completable>()
                        dbWrites.add(rxCompletable(block = ContractStoreBlock(ow, extendedWall, null)))
                        // The list holds a single store write, so the combined completable
                        // consists of that write alone.
                        val dbWrite: Completable = rn.o_2(dbWrites)

                        val xmlWrite = rxCompletable(block = ContractFinishBlock(ow, extendedWall, null))
                        wn.u_2(
                            dbWrite.d(rn.r_2(xmlWrite))
                                .andThen(Single.just(SyncResult.WalletSynced(extendedWall))),
                            ContractResultMapper(extendedWall)
                        )
                    }

                }
                is DerivedNetworkWallet -> rxSingle(
                    Dispatchers.IO,
                    DerivedNetworkSyncBlock(syncContext.derivedNetworkSync, wallet.copy(), null)
                )
                is DerivedTokenWallet -> rxSingle(
                    Dispatchers.IO,
                    DerivedTokenSyncBlock(syncContext.derivedTokenSync, wallet.copy(), null)
                )
                is SimpleWallet -> {
                    val expandedWall = wallet.copy()
                    val expandedFill = syncContext.simpleSync
                    rxSingle(block = SimpleSyncBlock(expandedFill, expandedWall, null))
                }
                is DerivationWallet -> {
                    val ownedWall = wallet.copy()
                    val ownedFill = syncContext.derivationSync
                    rxSingle(Dispatchers.IO, DerivationSyncBlock(ownedFill, ownedWall, null))
                }
                is ImportedWallet -> {
                    // Imported wallets are also passed uncopied, together with the whole sync
                    // context.
                    rxSingle(block = ImportedWalletBlock(syncContext, wallet, null))
                }
                else -> throw IllegalStateException("Unsupported wallet type")
            }
            // Every branch adds exactly one entry, whether the wallet is syncable or not, so
            // batchCount counts wallets rather than work done.
            currentBatch.add(bulkWallet)
            batchCount++

            // Every 20 wallet requests close a batch; each batch starts 15 s after the previous one
            if (batchCount == 20) {
                // The value is batchIndex * 15000L, so the third closed batch, at index 2, gets
                // 30000.
                batches.add(SyncManager.PartsSyncBatch(batchIndex * 15000L, currentBatch))
                // A fresh list is needed because the closed batch keeps the old list.
                currentBatch = ArrayList()
                batchCount = 0
                batchIndex++
            }
        }

        // This check avoids an empty trailing batch, for example when the wallet count is a
        // multiple of 20 and no other parts were added, or when nothing was enabled at all.
        if (currentBatch.isNotEmpty()) {
            batches.add(SyncManager.PartsSyncBatch(batchIndex * 15000L, currentBatch))
        }

        if (syncRecords) {
            val records = syncContext.records
            val recordsFlow = RecordsSource.observe(records.source)
            // The observed records go through RecordsFlatMapper and then RecordsHandler, after
            // which the Records result follows via andThen.
            val recordsSync: Completable = wn.k_2(sn.l_2(recordsFlow), RecordsFlatMapper(records, 6))
                .g(RecordsHandler(records, 9))
            // Records get a batch of their own with 1000L, appended after every wallet batch,
            // however many wallet batches there are.
            batches.add(
                SyncManager.PartsSyncBatch(
                    1000L,
                    listOf(
                        recordsSync.andThen(Single.just(SyncResult.Records as SyncResult))
                            .k(RecordsResultMapper)
                    )
                )
            )
        }
        if (syncPeripherals) {
            // The peripheral sync is a single suspend block, placed in its own 1000L batch.
            val peripheralSync = rxCompletable(block = PeripheralsSyncBlock(syncContext.peripherals, null))
            batches.add(
                SyncManager.PartsSyncBatch(
                    1000L,
                    listOf(
                        peripheralSync.andThen(Single.just(SyncResult.Peripherals as SyncResult))
                            .k(PeripheralsResultMapper)
                    )
                )
            )
        }
        if (syncHistory) {
            val ledgerWrites = ArrayList<Completable>()
            // History is a single block in a one-element list. Its 1000L batch is the last one
            // added when the flag is on.
            ledgerWrites.add(rxCompletable(block = HistorySyncBlock(syncContext.history, null)))
            val ledgerWrite: Completable = rn.o_2(ledgerWrites)
            batches.add(
                SyncManager.PartsSyncBatch(
                    1000L,
                    listOf(
                        ledgerWrite.andThen(Single.just(SyncResult.History as SyncResult))
                            .k(HistoryResultMapper)
                    )
                )
            )
        }

        // The list can be empty when no wallets are given and every flag is off.
        return batches
    }
}
