/*
 * Bundles unrelated helpers that share two slots, view and delegate, whose contents depend on the
 * constructor used. Built from an EditText, delegate holds an EmojiViewHelper that the emoji
 * methods read: loadAttributes reads the enabled flag from XML and hands it to setEmojiEnabled,
 * while wrapKeyListener and wrapInputConnection wrap input objects for emoji handling. Other
 * constructors pair an int array with a float array of positions. The one-argument apply stores
 * Cardano token transactions as summaries, and the three-argument apply checks an entered PIN.
 */
package app.di2

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import app.ada.CardanoTokenTransaction
import app.alerts2.LockOption
import app.alerts2.ValidationResult
import app.alerts2.WalletCredential
import app.cardano.CardanoWalletClient
import app.credentials.LoginCredentialsUseCase
import app.model.TokenTransactionSummary
import bits.HexCodec
import collect.ArrayUtils
import collect.CollectionUtils
import collect.ListUtils
import app.ton2.TokenTransactionSummaryDao
import emoji.EmojiInputConnectionWrapper
import emoji.EmojiKeyListenerWrapper
import emoji.EmojiTextObserver
import emoji.EmojiViewHelper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import db.UserProfile
import res.Styleable
import util.ThrowableSuppressor

class EmojiEditTextHelper : Function<Any, Any>, Function3<Any, Any, Any, Any> {
    val view: Any?
    var delegate: Any? = null

    constructor(view: Any?, delegate: Any?) {
        this.view = view
        this.delegate = delegate
    }

    constructor(view: EditText) {
        this.view = view
        delegate = EmojiViewHelper(view)
    }

    /**
     * Copies the two lists element by element; the second list needs at least as many entries as
     * the first, or get throws IndexOutOfBoundsException, and any extra entries are ignored.
     */
    constructor(walletRepository: ArrayList<Int>, configurationRepository: ArrayList<Float>) {
        val counts = IntArray(walletRepository.size)
        val positions = FloatArray(walletRepository.size)
        for (i in counts.indices) {
            counts[i] = walletRepository.get(i)
            positions[i] = configurationRepository.get(i)
        }
        view = counts
        delegate = positions
    }

    /**
     * Two values get positions 0 and 1, the ends of the range.
     */
    constructor(arg1: Int, arg2: Int) {
        view = intArrayOf(arg1, arg2)
        delegate = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three values get positions 0, 0.5 and 1, evenly spaced.
     */
    constructor(walletRepository: Int, arg2: Int, arg3: Int) {
        view = intArrayOf(walletRepository, arg2, arg3)
        delegate = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(repository: AmountPolicy) {
        view = repository
    }

    /**
     * Number listeners and already wrapped listeners come back unchanged and null stays null; any
     * other listener is wrapped, so passing the result back in does not add a second wrapper.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        var listener = listener
        if (listener !is NumberKeyListener) {
            if (listener !is EmojiKeyListenerWrapper) {
                var wrapped: KeyListener?

                if (listener == null) {
                    wrapped = null
                } else if (listener is NumberKeyListener) {
                    wrapped = listener
                } else {
                    wrapped = EmojiKeyListenerWrapper(listener)
                }

                listener = wrapped
            }
        }

        return listener
    }

    override fun apply(`object`: Any): Any {
        val credential = `object` as UserProfile

        // view must be a CardanoWalletClient and delegate the list of transactions to store; the
        // profile passed in supplies the wallet id for every summary.
        val transactionDao: TokenTransactionSummaryDao = (this.view as CardanoWalletClient).transactionSummaryDao
        val secondaryAddressHashes: List<CardanoTokenTransaction> = this.delegate as List<CardanoTokenTransaction>

        val transactions = ArrayList<TokenTransactionSummary>(CollectionUtils.sizeOrDefault(secondaryAddressHashes, 10))
        val iterator: Iterator<*> = secondaryAddressHashes.iterator()

        while (iterator.hasNext()) {
            val transaction = iterator.next() as CardanoTokenTransaction
            val asset = transaction.asset
            // The first 28 bytes of the asset are the policy id, the rest is the asset name
            val policyIdBytes = TxSelector.hexToBytes(asset)
            // For an asset of 32 bytes (64 hex characters), policyId gets the first 56 hex
            // characters and assetName the last 8.
            val policyId: String = HexCodec.encode(ListUtils.toByteArray(ArrayUtils.take(28, policyIdBytes)))
            val assetNameBytes = TxSelector.hexToBytes(asset)
            val assetName: String = HexCodec.encode(ListUtils.toByteArray(ArrayUtils.drop(28, assetNameBytes)))
            val transactionType: Int = transaction.type.code
            val lightIconUrl = transaction.lightIconUrl
            val darkIconUrl = transaction.darkIconUrl
            val hash = transaction.hash
            val walletId = credential.id
            val value = transaction.value
            val coinShortName = transaction.coinShortName
            val date = transaction.date
            val addressFrom = transaction.addressFrom
            val addressTo = transaction.addressTo
            val fee = transaction.fee
            val confirmations = transaction.confirmations
            val decimals = transaction.decimals
            // The transaction's own walletId fills the secondary address slot, separate from the
            // profile id above.
            val secondaryAddress = transaction.walletId
            val assetDecimals = transaction.asset
            val adaValue = transaction.adaValue

            val summary = TokenTransactionSummary(
                hash,
                walletId,
                asset,
                policyId,
                assetName,
                value,
                adaValue,
                coinShortName,
                date,
                addressFrom,
                addressTo,
                fee,
                confirmations,
                decimals,
                transactionType,
                lightIconUrl,
                darkIconUrl,
                secondaryAddress,
                assetDecimals
            )

            transactions.add(summary)
        }

        // All summaries go to the DAO in one insertAll call, whose result is returned as is.
        return transactionDao.insertAll(transactions)
    }

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Needs the EditText constructor, since view must be an EditText and setEmojiEnabled then
        // reads delegate as an EmojiViewHelper.
        val context = (this.view as EditText).getContext()
        val attrsArray = context.obtainStyledAttributes(attrs, Styleable.TEXT_VIEW, defStyleAttr, 0)

        var enabled: Boolean

        try {
            // The emojiCompatEnabled attribute holds the emoji enabled flag, which defaults to true
            enabled = if (attrsArray.hasValue(Styleable.TEXT_VIEW_EMOJI_COMPAT_ENABLED)) attrsArray.getBoolean(Styleable.TEXT_VIEW_EMOJI_COMPAT_ENABLED, true) else true
        } finally {
            // Recycled in finally so the typed array is released even if reading the attribute
            // throws.
            attrsArray.recycle()
        }

        this.setEmojiEnabled(enabled)
    }

    fun wrapInputConnection(connection: InputConnection?, editorInfo: EditorInfo?): EmojiInputConnectionWrapper? {
        val viewHelper = this.delegate as EmojiViewHelper

        // A null connection gives null, and an existing wrapper is returned as is so a connection
        // is not wrapped twice.
        if (connection == null) {
            return null
        } else {
            val internal = viewHelper.helper
            val wrapped: EmojiInputConnectionWrapper

            if (connection !is EmojiInputConnectionWrapper) {
                wrapped = EmojiInputConnectionWrapper(internal.editText, connection, editorInfo)
            } else {
                wrapped = connection
            }

            return wrapped
        }
    }

    fun setEmojiEnabled(isEnabled: Boolean) {
        val watcher = (this.delegate as EmojiViewHelper).helper.textWatcher

        // Nothing happens when the flag already matches, so repeated calls with the same value
        // change nothing.
        if (watcher.enabled != isEnabled) {
            if (watcher.initCallback != null) {
                // Stop listening for emoji initialization while the state changes
                val emojiCompat = EmojiCompat.get()
                val initCallback = watcher.initCallback
                ThrowableSuppressor.checkNotNull(initCallback, "initCallback cannot be null")
                val readWriteLock = emojiCompat.mInitLock
                // The write lock guards EmojiCompat's callback list; the unlock in finally
                // releases it even if remove throws.
                readWriteLock.writeLock().lock()

                try {
                    emojiCompat.mInitCallbacks.remove(initCallback)
                } finally {
                    readWriteLock.writeLock().unlock()
                }
            }

            // The callback is removed on both enabling and disabling and is not registered again
            // here.
            watcher.enabled = isEnabled
            if (isEnabled) {
                val loadState = EmojiCompat.get().loadState
                // On enabling, the current EmojiCompat load state is applied to the edit text at
                // once.
                EmojiTextObserver.applyLoadState(watcher.editText, loadState)
            }
        }
    }

    override fun apply(user: Any, wallet: Any, lockOption: Any): Any {
        val enteredPin = user as String?
        val credential = wallet as WalletCredential
        val option = lockOption as LockOption

        val result: ValidationResult
        // PASS is rejected before any cast of view or delegate, so that path works for any
        // instance.
        if (option == LockOption.PASS) {
            result = ValidationResult.WRONG_TYPE
        } else {
            val authRepository = this.view as LoginCredentialsUseCase
            // The length check uses the stored delegate string, not the entered PIN.
            if (!LoginCredentialsUseCase.isWithinLength(option, this.delegate as String)) {
                result = ValidationResult.UNCOMPLETED
            } else if (enteredPin == credential.pin) {
                authRepository.crashlyticsUserIdUseCase
                result = ValidationResult.CORRECT
            } else {
                result = ValidationResult.WRONG
            }
        }

        return result
    }
}
