/*
 * Drives the browser screen from a ShowBrowserModel. Fields hold the permission payloads, the
 * shown address and two inputs. Each rxpm action passes its values through a Consumer that
 * re-emits them as a command or event. startObserving fills the fields by browser mode and
 * subscribes to the denied-permission lists, turning a matching list into a settings-opening
 * FeatureAction.
 */
package app.browser

import app.base.BasePresenter
import me.dmdev.rxpm.action
import app.binding.createAction
import app.binding.emit
import app.binding.field
import app.binding.onEvent
import app.binding.send
import app.binding.update
import app.navigation.DialogRequest
import app.navigation.FeatureAction
import app.navigation.FeatureType
import io.reactivex.rxjava3.functions.Consumer

class PermissionViewModel(val state: ShowBrowserModel) : BasePresenter() {

    val micPermission = field()
    val cameraPermission = field()
    val displayName = field()
    /** [displayName] under the name app.exchange.CallbackDispatcher kind 3 sets it by. */
    val textState get() = displayName
    val primaryInput = field(state.addressEditable)
    val secondaryInput = field(state.controlsHidden)
    val navigationEvent = createAction()
    val toggleState = createAction()
    val updateEvent = createAction()
    val errorEvent = createAction()

    /**
     * initAction has no handler of its own; startObserving reads its events to route denied
     * permissions.
     */
    val initAction = action<List<String>>(null)
    /**
     * Each action hands every value to its Consumer through doOnNext: stop goes to toggleState,
     * permission to a DialogRequest, load to resultEvent and then navigationEvent, share to
     * errorEvent, and open to updateEvent.
     */
    val stopAction = action<Boolean> { doOnNext(ToggleConsumer()) }
    val permissionAction = action<Unit> { doOnNext(DialogRequestConsumer()) }
    val loadAction = action<Unit> { doOnNext(StateConsumer()) }
    val shareAction = action<Unit> { doOnNext(ActionConsumer()) }
    val openAction = action<Unit> { doOnNext(PermissionEventConsumer()) }
    /** The page the browser moved to (BrowserFragment's page client): shown in the address field. */
    val refreshAction = action<String> { doOnNext { displayName.update(it) } }

    override fun startObserving() {
        // QR mode puts the payload in cameraPermission and DAPP mode puts it in micPermission;
        // other modes leave both untouched.
        when (state.browserMode) {
            BrowserMode.QR -> cameraPermission.update(state.payload)
            BrowserMode.DAPP -> micPermission.update(state.payload)
            else -> {}
        }
        // The shown name prefers the placeholder and falls back to the payload when the
        // placeholder is null.
        displayName.update(state.placeholder ?: state.payload)

        val events = initAction.onEvent
        // Each value of the combined initAction stream goes to handlePermissionDenied, and the
        // subscription is kept in disposables.
        disposables.add(BrowserStreams.combineLatest(events, events).subscribe { handlePermissionDenied(it) })
    }


    // Routes to the settings screen that matches the denied permissions.
    fun handlePermissionDenied(denied: List<String>) {
        // Only exact sets match, in any order. A list of [RECORD_AUDIO, CAMERA] has size 2 and
        // contains both, so it opens the camera-and-mic settings. An empty list, any other
        // permission, or extras beyond these emit nothing.
        when {
            denied.size == 1 && denied.first() == "android.permission.CAMERA" ->
                permissionEvent.emit(FeatureAction(FeatureType.OPEN_SETTINGS_PERMISSION, null))

            denied.size == 1 && denied.first() == "android.permission.RECORD_AUDIO" ->
                permissionEvent.emit(FeatureAction(FeatureType.OPEN_MIC_SETTINGS_PERMISSION, null))

            denied.size == 2 && denied.containsAll(listOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")) ->
                permissionEvent.emit(FeatureAction(FeatureType.OPEN_CAMERA_AND_MIC_SETTINGS_PERMISSION, null))
        }
    }

    inner class StateConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
            // The result is sent before navigationEvent fires.
            resultEvent.send(t)
            navigationEvent.emit(t)
        }
    }

    inner class ActionConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
            errorEvent.emit(t)
        }
    }

    inner class ToggleConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            toggleState.emit(t)
        }
    }

    inner class PermissionEventConsumer : Consumer<Unit> {
        override fun accept(p0: Unit) {
            updateEvent.emit(p0)
        }
    }

    /**
     * Every click opens the same dialog request.
     */
    inner class DialogRequestConsumer : Consumer<Unit> {
        override fun accept(p0: Unit) {
            permissionEvent.emit(DialogRequest())
        }
    }

    /** Run when the model's stream is subscribed (app.asset.ActionHandler kind 5): the subscription ends with the model. */
    class SubscribeHandler(private val viewModel: PermissionViewModel) : Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(subscription: io.reactivex.rxjava3.disposables.Disposable) {
            viewModel.disposables.add(subscription)
        }
    }
}
