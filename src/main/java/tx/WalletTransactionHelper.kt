/*
 * Wraps one object in `holder` and uses the integer `holderType` to choose what each RxJava
 * callback does with it, so `holder` must be the type that the chosen branch casts to, or a
 * ClassCastException is thrown. The one-argument `apply` builds streams for swap history, balance
 * state, message state, main-screen wallet options and fee ranges, or edits a fee option list. The
 * two-argument `apply` filters market search results, `accept` drives screen actions, and the
 * four-argument `apply` builds the wallet list. Separately, `hashForSignature` calls
 * `encodeTransaction`, which frames the output of `serializeInputs` with version, lock time and
 * the `hashType()` bytes, then double-hashes the result.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package tx

import app.asset4.Asset
import app.backupscreen.BackupViewModel2
import app.home.BalanceViewModel
import bitcoin.HumidityUnit
import app.cylevan.WalletActionHandler
import app.alerts2.Period
import common.Preview
import app.di2.CryptoUtils
import details.DetailsPresenter
import app.cardano.DispatchingFunction
import actions.ExchangeViewModel
import exchangeui.ExchangeUiEvent
import app.bitcoin.FeeOption
import fees.FeeEstimator
import fees.FeeRangeMapper
import app.fee.FeeLevel
import fields.FieldUtils
import app.meta.SwitchingCallback
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import app.media.ImageUrls
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.AbstractList
import java.util.Arrays
import kotlinx.coroutines.rx3.asObservable
import app.list.LoadingItemModel
import listutils.CollectionUtils
import logging.LogLevel
import app.mainscreen.MainPresenter
import app.mainscreen.OnReceiveClick
import app.mainscreen.WalletOptionMapper
import dialogs.MarketSearchDataModel
import messages.MessageItem
import navigation.Router
import presenters.EventPresenter
import app.exchange.jalveno.PreviewSelectorEntity
import app.rx.ObservableAction
import app.rx.ObservableWrapper
import rxsupport.RxFunctions
import app.ui2.ScanViewModel
import search.SearchPresenter
import app.exchange.ui.SendViewModel
import app.wallet.litecoin.SwitchingFunction
import sources.BalanceSource
import streams.SourceWrapper
import app.asset2.PriceMarketZipper
import swap.SwapViewModel
import app.bundle.observeOnMainObservable
import utils.shorten
import views.ViewUtils
import app.wallet10.Wallet
import app.listmodels.CryptoRvModel
import app.listmodels.FullscreenTitleRvModel
import app.listmodels.TotalBalanceRvModel
import walletitems.WalletListModel
import wallets.GetAllWalletsUseCase
import app.wallets.WalletsViewModel

/**
 * One class for several behaviours: [holderType] picks the behaviour and
 * [holder] is the object that behaviour works on.
 */
open class WalletTransactionHelper(open val holder: Any?, var holderType: Int) :
    Function<Any?, Any?>,
    Consumer<Any?>,
    BiFunction<Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Type 4 gets LogLevel.NONE as its holder, which is the holder that `isEnabled` casts to;
     * every other type gets AmountPolicy.DEFAULT.
     */
    constructor(holderType: Int) : this(
        holder = if (holderType == 4) LogLevel.NONE else AmountPolicy.DEFAULT,
        holderType = holderType
    )

    /**
     * Types 2, 3, 5, 7, 11, 13 and 14 are handled explicitly. Any other type treats `holder` as a
     * function from Int and requires `item` to be an Int.
     */
    override fun apply(item: Any?): Any? {
        return when (holderType) {
            2 -> {
                val assetId = item as String
                val swapViewModel = holder as SwapViewModel
                val history = swapViewModel.balanceRepository.loadHistory(Period.ONE_DAY, assetId).r()
                val historyOrEmpty = history.w(RxFunctions.ConstantFunction(emptyList<Any>()))
                val marketGateway = swapViewModel.priceStore.marketGateway.observe(assetId).asObservable()
                val emptyPreview = Preview<Any>(null)
                // Zip pairs the n-th history value with the n-th market value through
                // PriceMarketZipper, so nothing is emitted until both sources have produced a
                // value.
                Observable.zip(
                    historyOrEmpty,
                    marketGateway.w(RxFunctions.ConstantFunction(emptyPreview)),
                    PriceMarketZipper.INSTANCE
                )
            }

            3 -> {
                val localDate = item as LocalDate
                val balanceState = (holder as BalanceViewModel).balanceState
                // The same balanceState is passed as both zip sources, and the selected date is
                // handed to SwitchingCallback together with mode 1.
                val stateFlow =
                    ObservableWrapper(BalanceSource.zip(balanceState, balanceState))
                stateFlow.i(SwitchingCallback(localDate, 1))
            }

            5 -> {
                val backupViewModel2 = holder as BackupViewModel2
                backupViewModel2.messageState.observe()
            }

            7 -> {
                val scanViewModel = holder as ScanViewModel
                ObservableWrapper(scanViewModel.messageState.observe())
            }

            11 -> {
                val presenter = holder as MainPresenter
                // The wallets seen by selectedWalletProvider are mapped to options and observed on
                // the main thread. OnReceiveClick, bound to the presenter, handles each emission,
                // and RxFunctions.NO_OP takes the third handler slot.
                val walletsSource = GetAllWalletsUseCase.observeAll(presenter.selectedWalletProvider)
                val options = SourceWrapper(walletsSource).i(WalletOptionMapper.INSTANCE).r()
                val observeOnMainObservable = observeOnMainObservable(options)
                val onReceiveClick = OnReceiveClick(presenter)
                ObservableAction(observeOnMainObservable, onReceiveClick, RxFunctions.NO_OP)
            }

            13 -> {
                val asset = item as Asset
                val feeEstimator = holder as FeeEstimator
                // The estimate for the given asset comes from the gas price oracle and is then
                // passed through FeeRangeMapper.
                val maximumFeeRange = feeEstimator.gasPriceOracle.estimate(asset)
                maximumFeeRange.i(FeeRangeMapper.INSTANCE)
            }

            14 -> {
                // The incoming list is changed in place and the same instance is returned. Passing
                // one list twice appends two custom options.
                val feeOptionList = item as MutableList<FeeOption>
                val feeOption = FeeOption(1, FeeLevel.CUSTOM)
                feeOptionList.add(feeOption)
                feeOptionList
            }

            else -> (holder as (Int) -> Any?).invoke(item as Int)
        }
    }

    /**
     * An empty search returns the list unchanged, even when it is null. A non-empty search
     * requires a non-null list, because the `!!` below throws otherwise.
     */
    override fun apply(item1: Any?, item2: Any?): Any? {
        val search = item1 as String
        var item = item2 as List<*>?

        if (search.length != 0) {
            var filtered: List<*> = item!!
            val searchPresenter = holder as SearchPresenter

            if (search.length != 0) {
                val arrayList = ArrayList<Any?>()
                for (element in filtered) {
                    // Every element must be a LoadingItemModel or the cast throws. Only
                    // MarketSearchDataModel entries with non-null data can survive the filter. For
                    // example, "bt" keeps an entry whose shortName is "BTC", because the match
                    // ignores case.
                    val model = element as LoadingItemModel
                    if (model is MarketSearchDataModel) {
                        val data = model.data
                        if (data != null &&
                            (data.name.contains(search, true) ||
                                data.shortName.contains(search, true))
                        ) {
                            arrayList.add(element)
                        }
                    }
                }
                filtered = arrayList
            }

            // An empty result is turned into null so that the elvis operator below replaces it
            // with a one-item list holding a MessageItem built from a string resource.
            item =
                if (filtered.isEmpty()) {
                    null
                } else {
                    filtered
                }
            item = item ?: CollectionUtils.wrapSingleton(
                MessageItem(
                    searchPresenter.resources.getString(
                        2131952319
                    )
                )
            )
        }

        return item
    }

    override fun accept(item: Any?) {
        // Type 6 ignores `item` and opens the router with the presenter's two screen parameters.
        // Type 8 applies a preview and type 9 copies an event value into the input field. Every
        // other type fires the holder's events.
        when (holderType) {
            6 -> {
                val detailsPresenter = holder as DetailsPresenter
                val router = detailsPresenter.router
                val screenParams = detailsPresenter.screenParams
                Router.open(router, screenParams.primaryValue, screenParams.secondaryValue)
            }

            8 -> {
                val preview = item as Preview<*>
                val isPresent = preview.isPresent
                val sendViewModel = holder as SendViewModel
                // The loading flag is cleared whether or not a preview is present. A missing asset
                // id is written to the field as an empty string.
                if (isPresent) {
                    val previewSelectorEntity = preview.value!! as PreviewSelectorEntity
                    val assetId = previewSelectorEntity.asset.id ?: ""
                    FieldUtils.update(sendViewModel.strings.assetIdField, assetId)
                    val walletSelector = sendViewModel.walletSelector
                    walletSelector.selectedWallet.accept(previewSelectorEntity.selectedWallet)
                    sendViewModel.selectedOption.accept(previewSelectorEntity.option)
                }
                sendViewModel.loading.accept(false)
            }

            9 -> {
                val event = item as ExchangeUiEvent
                FieldUtils.update((holder as ExchangeViewModel).inputField, event.value)
            }

            else -> ViewUtils.trigger((holder as EventPresenter).events)
        }
    }

    /**
     * The arguments are wallets, a balance string, a search filter and the selected ids. A null id
     * list throws at the `!!` below.
     */
    override fun apply(
        item1: Any?,
        item2: Any?,
        item3: Any?,
        item4: Any?
    ): Any? {
        val wallets = item1 as List<Wallet>
        val balance = item2 as String
        val searchFilter = item3 as String
        val selectedIds = item4 as List<Any?>?

        val strings = (holder as WalletsViewModel).strings
        selectedIds!!

        val arrayList = ArrayList<Any>()
        val resources = strings.resources
        // The total-balance header is built only when the filter is empty. Exactly one wallet uses
        // the single-wallet title; any other count, including zero, uses the formatted title with
        // the count.
        if (searchFilter.length == 0) {
            val size = wallets.size
            val title =
                if (size == 1) {
                    resources.getString(2131952088)
                } else {
                    String.format(resources.getString(2131952089), size)
                }
            // Only the sizes are compared: three wallets with three selected ids counts as all
            // selected.
            val allSelected = wallets.size == selectedIds.size

            // icons of at most the first three wallets
            val images = ArrayList<ImageUrls>()
            // With five wallets the loop adds images at i = 0, 1 and 2 and then stops at i == 2.
            // With two wallets it stops when getOrNull(2) returns null. The header is added once
            // in every case, with no images when there are no wallets.
            var i = 0
            while (true) {
                val wallet = wallets.getOrNull(i)
                if (wallet != null) {
                    images.add(ImageUrls(wallet.imageUrl(), wallet.placeholderUrl()))
                    if (i != 2) {
                        i++
                        continue
                    }
                }
                arrayList.add(TotalBalanceRvModel(title, balance, allSelected, images))
                break
            }
        }

        // This filter also runs when the search is empty. In that case every wallet matches,
        // because contains("") is true.
        val matchingWallets = wallets.filter { wallet ->
            wallet.address().contains(searchFilter, true) ||
                wallet.label().contains(searchFilter, true)
        }
        // Each row's subtitle combines the shortened fingerprint and the label through a string
        // resource. The selected flag is true when the wallet's id is in selectedIds.
        val rvModels = matchingWallets.map { wallet ->
            CryptoRvModel(
                wallet.id(),
                wallet.address(),
                wallet.name(),
                String.format(
                    resources.getString(2131952992),
                    shorten(wallet.fingerprint(), 0, 7),
                    wallet.label()
                ),
                selectedIds.contains(wallet.id()),
                ImageUrls(wallet.imageUrl(), wallet.placeholderUrl()),
                wallet.blockchain().imageUrls
            )
        }
        arrayList.addAll(rvModels)
        // An empty filter always adds the header, so this placeholder appears only when a
        // non-empty filter matches no wallet.
        if (arrayList.isEmpty()) {
            arrayList.add(FullscreenTitleRvModel(resources.getString(2131952087)))
        }
        // The second argument is true as soon as at least one wallet id is selected.
        return WalletListModel(arrayList, !selectedIds.isEmpty())
    }

    /**
     * Enum compareTo follows declaration order, so a level is enabled when it is declared at or
     * after the holder's minimum level.
     */
    fun isEnabled(level: LogLevel): Boolean {
        val minimumLevel = holder as LogLevel
        return minimumLevel.compareTo(level) <= 0
    }

    fun log(level: LogLevel, msg: String) {
        if (this.isEnabled(level)) {
            // messages are checked against the level but not written anywhere
        }
    }

    fun logDebug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    /**
     * `holder` must be a HumidityUnit. Its bytes are the last field that `encodeTransaction`
     * writes before hashing.
     */
    fun hashType(): HumidityUnit {
        return holder as HumidityUnit
    }

    /**
     * With [isBip143] writes the BIP143 layout (hashes of all outpoints, sequences and outputs
     * around the signed input); otherwise the legacy layout where only the input at
     * [signingIndex] carries its script.
     */
    open fun serializeInputs(
        isBip143: Boolean,
        inputs: List<TransactionInput>,
        outputs: List<TransactionOutput>,
        signingIndex: Int
    ): ByteArray {
        if (isBip143) {
            val writer = DispatchingFunction(ByteArray(0))
            // `signingIndex` must be a valid index into `inputs`, or this lookup throws before
            // anything is written.
            val input = inputs[signingIndex]

            // Each outpoint is the input's reversed hash followed by its output index as four
            // little-endian bytes.
            val prevOutsWriter = DispatchingFunction(ByteArray(0))
            for (item in inputs) {
                val byteArray = item.reversedHash
                prevOutsWriter.writeBytes(Arrays.copyOf(byteArray, byteArray.size))
                val outputIndex = item.outputIndex
                // Little-endian order puts the low byte first: index 1 becomes 01 00 00 00 and
                // index 258 becomes 02 01 00 00.
                val array = byteArrayOf(
                    outputIndex.toByte(), (outputIndex shr 8).toByte(),
                    (outputIndex shr 16).toByte(), (outputIndex shr 24).toByte()
                )
                prevOutsWriter.writeBytes(Arrays.copyOf(array, array.size))
            }
            // The double SHA-256 of all outpoints is written first, followed by the hash of all
            // sequences.
            val prevOutsHash = CryptoUtils.doubleSha256(prevOutsWriter.toByteArray2())
            writer.writeBytes(Arrays.copyOf(prevOutsHash, prevOutsHash.size))

            val sequenceWriter = DispatchingFunction(ByteArray(0))
            val iter2 = inputs.iterator()
            while (iter2.hasNext()) {
                val byteArray2 = iter2.next().sequence.value as ByteArray
                sequenceWriter.writeBytes(Arrays.copyOf(byteArray2, byteArray2.size))
            }
            val sequencesHash = CryptoUtils.doubleSha256(sequenceWriter.toByteArray2())
            writer.writeBytes(Arrays.copyOf(sequencesHash, sequencesHash.size))

            // Next comes the outpoint of the signed input alone, in the same hash-plus-index form.
            val byteArray3 = input.reversedHash
            writer.writeBytes(Arrays.copyOf(byteArray3, byteArray3.size))
            val outputIndex1 = input.outputIndex
            val array2 = byteArrayOf(
                outputIndex1.toByte(), (outputIndex1 shr 8).toByte(),
                (outputIndex1 shr 16).toByte(), (outputIndex1 shr 24).toByte()
            )
            writer.writeBytes(Arrays.copyOf(array2, array2.size))

            // script code: OP_DUP OP_HASH160 <20-byte key hash> OP_EQUALVERIFY OP_CHECKSIG
            val pushLength = 20.toByte()
            // A push length from 1 to 75 fits in a single opcode byte, which is the only form
            // written here.
            if (pushLength < 1 || pushLength > 75) {
                throw IllegalArgumentException("Only one byte op size is supported.")
            }
            // A 20-byte key hash gives a script of 3 + 20 + 2 = 25 bytes, so the length byte
            // written below is 25.
            val scriptCode = byteArrayOf(
                118.toByte(),
                (-87).toByte(),
                pushLength,
                *input.address.keyHash.bytes(),
                (-120).toByte(),
                (-84).toByte()
            )

            val scriptWriter = DispatchingFunction(scriptCode)
            // The script length is read back from the writer's buffer and written as one byte
            // before the script, so it too must fall between 1 and 75.
            val scriptLength = (scriptWriter.payload as ByteArrayOutputStream).size().toByte()
            if (scriptLength < 1 || scriptLength > 75) {
                throw IllegalArgumentException("Only one byte op size is supported.")
            }
            writer.writeByte(scriptLength)
            val byteArray5 = scriptWriter.toByteArray2()
            writer.writeBytes(Arrays.copyOf(byteArray5, byteArray5.size))

            val amount = input.amount
            // After the script comes the signed input's amount, in the byte form that
            // WalletActionHandler produces, and then its sequence.
            val amountLE = WalletActionHandler(amount).value as ByteArray
            writer.writeBytes(Arrays.copyOf(amountLE, amountLE.size))

            val sequence = input.sequence.value as ByteArray
            writer.writeBytes(Arrays.copyOf(sequence, sequence.size))

            // All outputs are serialized in order into one buffer, which is double-hashed and
            // written as the last field.
            val outputsWriter = DispatchingFunction(ByteArray(0))
            val iter3 = outputs.iterator()
            while (iter3.hasNext()) {
                val serializedOut = iter3.next().serialize()
                outputsWriter.writeBytes(Arrays.copyOf(serializedOut, serializedOut.size))
            }

            val outsHash = CryptoUtils.doubleSha256(outputsWriter.toByteArray2())
            writer.writeBytes(Arrays.copyOf(outsHash, outsHash.size))
            // Version, lock time and hash type are not included here; `encodeTransaction` adds
            // them around this result.
            return writer.toByteArray2()
        }

        // The legacy layout writes counts through SwitchingFunction: first the number of inputs,
        // and later the number of outputs.
        val legacyWriter = DispatchingFunction(ByteArray(0))
        val inputSize = inputs.size.toLong()
        val inputSizeValue = SwitchingFunction(inputSize).value as ByteArray
        legacyWriter.writeBytes(Arrays.copyOf(inputSizeValue, inputSizeValue.size))

        for (index in 0 until inputs.size) {
            val input = inputs[index]
            val transactionId = input.reversedHash
            legacyWriter.writeBytes(Arrays.copyOf(transactionId, transactionId.size))
            val outputIndex = input.outputIndex
            val outputIndexBytes = byteArrayOf(
                outputIndex.toByte(), (outputIndex shr 8).toByte(),
                (outputIndex shr 16).toByte(), (outputIndex shr 24).toByte()
            )
            legacyWriter.writeBytes(Arrays.copyOf(outputIndexBytes, outputIndexBytes.size))

            // Only the input at `signingIndex` carries its decoded locking script with a length
            // prefix; every other input gets a zero-length script. With three inputs and
            // signingIndex 1, inputs 0 and 2 get the empty script.
            if (index == signingIndex) {
                val decodeOriginal = CryptoUtils.decodeOrEmpty(input.lockingScript)

                val dataLength = decodeOriginal.size.toLong()
                val dataLengthBytes = SwitchingFunction(dataLength).value as ByteArray
                legacyWriter.writeBytes(Arrays.copyOf(dataLengthBytes, dataLengthBytes.size))
                legacyWriter.writeBytes(Arrays.copyOf(decodeOriginal, decodeOriginal.size))
            } else {
                val dataSizeBytes = SwitchingFunction(0L).value as ByteArray
                legacyWriter.writeBytes(Arrays.copyOf(dataSizeBytes, dataSizeBytes.size))
            }

            val byteArray5 = input.sequence.value as ByteArray
            legacyWriter.writeBytes(Arrays.copyOf(byteArray5, byteArray5.size))
        }

        val outputSize = outputs.size.toLong()
        val outputSizeValue = SwitchingFunction(outputSize).value as ByteArray
        legacyWriter.writeBytes(Arrays.copyOf(outputSizeValue, outputSizeValue.size))

        val iter5 = outputs.iterator()
        while (iter5.hasNext()) {
            val byteArray6 = iter5.next().serialize()
            legacyWriter.writeBytes(Arrays.copyOf(byteArray6, byteArray6.size))
        }

        // The legacy result is returned unhashed. Hashing happens once, in `encodeTransaction`.
        return (legacyWriter.payload as ByteArrayOutputStream).toByteArray()
    }

    /** Double SHA-256 of version, serialized inputs and outputs, lock time and the hash type bytes. */
    open fun encodeTransaction(
        version: HumidityUnit,
        lockTime: HumidityUnit,
        inputs: List<TransactionInput>,
        signingIndex: Int,
        outputs: List<TransactionOutput>
    ): ByteArray {
        // The byte order is version, the serialized inputs and outputs, lock time, then the hash
        // type from `holder`.
        val writer = DispatchingFunction(ByteArray(0))
        val array4 = version.value as ByteArray
        writer.writeBytes(Arrays.copyOf(array4, array4.size))

        // The layout is chosen by the signed input's isBip143 flag, so each input of a mixed
        // transaction is hashed with its own layout. Both lists must be java.util.AbstractList
        // instances, such as ArrayList, or the casts throw.
        val serializedInputs = serializeInputs(
            inputs[signingIndex].isBip143,
            inputs as AbstractList<TransactionInput>,
            outputs as AbstractList<TransactionOutput>,
            signingIndex
        )
        writer.writeBytes(Arrays.copyOf(serializedInputs, serializedInputs.size))

        val array5 = lockTime.value as ByteArray
        writer.writeBytes(Arrays.copyOf(array5, array5.size))

        val byteArray = hashType().value as ByteArray
        writer.writeBytes(Arrays.copyOf(byteArray, byteArray.size))

        val byteArray2 = (writer.payload as ByteArrayOutputStream).toByteArray()
        // The double SHA-256 of the assembled bytes is the digest that `hashForSignature` returns.
        return CryptoUtils.doubleSha256(byteArray2)
    }

    /** The digest input [signingIndex] signs (bitcoin.decode.BuildDecodedTransaction checks signatures against it). */
    fun hashForSignature(
        version: HumidityUnit,
        lockTime: HumidityUnit,
        inputs: List<TransactionInput>,
        signingIndex: Int,
        outputs: List<TransactionOutput>
    ): ByteArray = encodeTransaction(version, lockTime, inputs, signingIndex, outputs)
}
