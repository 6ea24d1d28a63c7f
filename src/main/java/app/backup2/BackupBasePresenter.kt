package app.backup2

import app.base.BasePresenter
import app.input.InputListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import ui.fragment.Message
import wallet.create.WalletCreationSource
import kotlin.random.Random

/**
 * The recovery phrase check (BackupConfirmFragment's model): a few of the wallet's words are asked for by their number, one
 * picked at random from each quarter of the phrase; the confirm button is enabled once every asked word is typed in. Confirm
 * compares the typed words with the stored phrase: a wrong word is marked, all right runs [onViewReady] (what the check is
 * for: the backup done, or the log-out). The bottom button and the icon leave the check with [exit].
 * (The first commit's R8-merged copy of this model is WalletDetailPresenter; its steps, spread over soup classes, are these.)
 */
abstract class BackupBasePresenter(
    val interactor: WalletCreationSource,
    val exit: Message,
) : BasePresenter() {

    /** Runs once the typed words match the phrase. */
    abstract fun onViewReady()

    val wordItems = state<List<InputListItem>>()
    val confirmEnabled = state(false)
    val loadingState = state(false)
    val showWellDoneCommand = command<Unit>()

    val wordInput = action<Pair<String, Int>>()
    val confirmAction = action<Unit>()
    val bottomButtonClicks = action<Unit>()
    val iconClicks = action<Unit>()

    override fun bindStreams() {
        disposables.add(
            interactor.getFirstAddress()
                .map { mnemonic ->
                    // One random word position out of every group of about a quarter of the words
                    mnemonic.split(" ").run { (1..size).chunked((size + 3) / 4).map { it[Random.nextInt(it.size)] } }
                }
                .map(InputItemsMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordItems::accept, ThrowableLogger)
        )
        disposables.add(wordItems.observable.map(AllNonEmptyChecker).subscribe(confirmEnabled::accept, ErrorIgnorer))
        disposables.add(
            wordInput.observable
                .filter { wordItems.hasValue() }
                .map { (text, number) -> SelectedItemMapper(number, text).apply(wordItems.value) }
                .subscribe(wordItems::accept, ErrorIgnorer)
        )
        disposables.add(
            confirmAction.observable
                .filter { wordItems.hasValue() }
                .flatMapSingle { interactor.getFirstAddress().map(SplitBySpaceMapper).map { words -> checkWords(words, wordItems.value) }.subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (allRight, items) ->
                    wordItems.accept(items)
                    if (allRight) onViewReady()
                }, ThrowableLogger)
        )
        for (leave in listOf(bottomButtonClicks, iconClicks)) {
            disposables.add(leave.observable.subscribe { uiEvents.accept(exit) })
        }
    }

    /** Each asked word against the phrase (its number counts from 1): wrong ones marked; true when none is wrong. */
    private fun checkWords(words: List<String>, items: List<InputListItem>): Pair<Boolean, List<InputListItem>> {
        val checked = items.map { it.copy(hasError = words.getOrNull(it.number - 1) != it.text, forceUpdate = false) }
        return Pair(checked.none { it.hasError }, checked)
    }
}
