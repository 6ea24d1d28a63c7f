package app.backupscreen

import app.base.BasePresenter
import app.event.UiEvent
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import ui.fragment.Message
import io.reactivex.rxjava3.core.Single
import models.BackupTarget
import wallet.LoadUserDataForBackUpUseCase
import wallet.create.WalletCreationSource

/**
 * The recovery phrase screen's model: the stored wallet's words, numbered ("1. word"), for the user to write down;
 * its button (the phrase written down) goes on to the phrase check (BackupSelected: the backup from settings, the only
 * way here); the back and "later" controls close it.
 */
class BackupViewModel2(private val words: Single<String>, target: BackupTarget = BackupTarget.BACKUP) : BasePresenter() {

    constructor(loadUserData: LoadUserDataForBackUpUseCase) : this(rxSingle { loadUserData.loadMnemonic() })

    /** The session screen's form (app.di8.SessionScreenProvider): the words of the wallet creation source, the step of the backup target. */
    constructor(data: WalletCreationSource, type: BackupTarget) : this(data.getFirstAddress(), type)

    val items = state<List<Any>>()
    /** The phrase's rows under the name app.flow3.ValueDispatcher's last kind shows a phrase in ([binding.ActionUtils.updateRecovery]). */
    val recoveryPhrase get() = BackupListObserver(this)
    val errorEvents = command<Throwable>()
    val navigationEvents = command<Message>()

    /** Where the phrase screen was opened from; its button's event follows it (BackupTypeObserver): the backup target it was opened for, settings by default. */
    val step = when (target) {
        BackupTarget.BACKUP_MAIN -> Step.MAIN
        BackupTarget.BACKUP -> Step.SETTINGS
        BackupTarget.AFTER_CREATING -> Step.AFTER_CREATING
        else -> Step.CLOSE
    }
    val events get() = navigationEvents

    val backupClicks = action<Unit>()
    val cancelClicks = action<Unit>()
    val skipClicks = action<Unit>()

    override fun onCreate() {
        super.onCreate()
        disposables.add(
            words
                .map(::phraseRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BackupListObserver(this), errorEvents::accept)
        )
        disposables.add(skipClicks.observable.subscribe(BackupTypeObserver(this)))
        for (close in listOf(backupClicks, cancelClicks)) {
            disposables.add(close.observable.subscribe { navigationEvents.accept(UiEvent.Back) })
        }
    }

    enum class Step { MAIN, SETTINGS, CLOSE, AFTER_CREATING }

    companion object {
        /** The phrase's words as its numbered rows ("1. word"), one a line. */
        @JvmStatic
        fun phraseRows(words: String): List<Any> = NumberedLinesFormatter.apply(words).split("\n")
    }
}
