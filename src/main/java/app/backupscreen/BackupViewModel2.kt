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
import wallet.LoadUserDataForBackUpUseCase

/**
 * The recovery phrase screen's model: the stored wallet's words, numbered ("1. word"), for the user to write down;
 * its button (the phrase written down) goes on to the phrase check (BackupSelected: the backup from settings, the only
 * way here); the back and "later" controls close it.
 */
class BackupViewModel2(private val loadUserData: LoadUserDataForBackUpUseCase) : BasePresenter() {

    val items = state<List<Any>>()
    val errorEvents = command<Throwable>()
    val navigationEvents = command<Message>()

    /** Where the phrase screen was opened from; its button's event follows it (BackupTypeObserver). Settings is the only way here. */
    val step = Step.SETTINGS
    val events get() = navigationEvents

    val backupClicks = action<Unit>()
    val cancelClicks = action<Unit>()
    val skipClicks = action<Unit>()

    override fun onCreate() {
        super.onCreate()
        disposables.add(
            rxSingle { loadUserData.loadMnemonic() }
                .map { NumberedLinesFormatter.apply(it).split("\n") }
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
}
