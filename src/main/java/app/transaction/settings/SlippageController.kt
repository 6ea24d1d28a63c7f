package app.transaction.settings

import app.base.BasePresenter
import app.platform.Message
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import resources.ResourcesRepository

/**
 * The transaction settings dialog's model (TransactionSettingsDialog): the slippage field, opened with the
 * slippage kept in [ratioStore]. Apply checks the typed text (SlippageValidator: 0.1 to 50) and keeps it in
 * [ratioStore]; ResultHandler then closes the dialog, or shows in [inputState] why the value was refused.
 */
class SlippageController(
    val settings: TransactionSettings,
    val ratioStore: SlippageRatioStore,
    val resourceProvider: ResourcesRepository,
) : BasePresenter() {

    val slippageInput = inputControl(ratioStore.slippageRelay.value?.value?.toPlainString() ?: "")

    /** The field's error line: a message while the typed value is refused, none otherwise. */
    val inputState = state<Message>()

    /** Apply is on while the field holds text. */
    val applyButtonState = state(false)

    val applyAction = action<Unit>()

    val closeCommand = command<Unit>()

    override fun onCreate() {
        super.onCreate()
        disposables.add(slippageInput.text.observable.subscribe { text ->
            settings.slippage.set(text)
            applyButtonState.accept(text.isNotBlank())
        })
        // Each apply checks the text typed so far, read on the main thread.
        disposables.add(
            applyAction.observable
                .flatMapSingle {
                    settings.slippage.asObservable()
                        .observeOn(settings.schedulers.main())
                        .firstOrError()
                        .flatMap { SlippageValidator(this).apply(it as String) }
                }
                .subscribe(ResultHandler(this))
        )
    }
}
