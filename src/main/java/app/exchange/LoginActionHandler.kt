/*
 * Gives many unrelated screens and repositories one Rx callback class. actionCode is fixed when
 * the instance is built and picks the branch that apply or accept runs. target is cast to whatever
 * type that branch needs. apply acts as an Rx Function that turns an input into a value or a new
 * Flowable or Single, and accept acts as a Consumer that posts results into view-model fields. A
 * target or input of the wrong type for the code fails with ClassCastException at the cast.
 */
package app.exchange

import android.util.Log
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEventEncoder as SessionEventTransformer
import assets.AssetDetailsViewModel
import app.state2.SelectedAssetModel
import callbacks.ScheduleCallback
import transactions.BaseTransaction2 as ChainTransaction
import combiners.ScreenDataCombiner
import creds.CredentialsManager
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder as ClassDataLookup
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment as DeserializedFragment
import events.LoadEvent
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueMapper
import home.HomeViewModel
import com.google.firebase.inject.Provider as DependencyProvider
import io.noone.androidwallet.ui.login.LoginUiState
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Single as v_2
import items.ItemsViewModel
import kotlinx.coroutines.flow.update
import login.LoginFragment
import kotlin.reflect.jvm.internal.impl.name.ClassId
import operators.StreamToSingle as WrappedSingle
import options.Option
import optionsui.OptionViewModel
import portfolio.PortfolioViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import app.wallet.balance.WalletBalanceAggregator as RecordsViewModel
import records.RestoreCallable
import app.rx.ObservableUtil.observe as relayStream
import requests.BatchRequester
import screens.ScreenEvent
import app.payment.WalletTransferPresenter as SelectionViewModel
import sessions.SessionData
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import states.ScreenState
import app.util.ActionUtils.post
import topup.TopUpModel
import topupui.TopUpViewModel
import com.google.android.datatransport.Priority as EventPriority
import com.google.android.datatransport.TransportFactory as EventTransportFactory
import com.google.android.datatransport.Encoding as PayloadEncoding
import com.google.android.datatransport.Event as TransportEvent
import app.exchange.BaseRefreshableViewModel as JalvenoProcessingViewModel

// One instance serves one callback, chosen by actionCode.
class LoginActionHandler(
    val target: Any,
    val actionCode: Int
) : ValueConsumer<Any>, ValueMapper<Any, Any>, ClassDataLookup {

    /**
     * Ignores actionCode and casts target to a PackageFragmentProvider. Only deserialized
     * fragments of the class's package are asked, each through its own classDataFinder, and the
     * first non-null answer is returned.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        for (fragment in PackageFragmentProviderKt.packageFragments(target as PackageFragmentProvider, packageFqName)) {
            if (fragment is DeserializedFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        // Null when no fragment of the package is deserialized or none of them knows the class.
        return null
    }

    /**
     * The result type depends on the code: 3, 7, 9 and the fallback build a Flowable or Single, 13
     * returns a list, and 1 and 8 return what the repository call gives.
     */
    override fun apply(input: Any): Any {
        return when (actionCode) {
            1 -> {
                val selectedAssetModel = input as SelectedAssetModel
                (target as AssetDetailsViewModel).repository.loadAsset(selectedAssetModel.asset)
                    .map(ResultActionHandler(selectedAssetModel, 2))
            }

            8 -> {
                val list = input as List<*>
                val viewModel = (target as PortfolioViewModel)
                viewModel.repository.update(list)
            }

            3 -> {
                val credId = input as Int
                val credentials: CredentialsManager = (target as CredentialsManager)
                val certificate = credentials.credentialFlows[credId]
                // combineLatest emits nothing until the credential stream and the store have each
                // emitted once. After that it reruns the ResultActionHandler (converter, code 6)
                // on every later emission of either source.
                h_2.combineLatest(
                    certificate,
                    credentials.store.observe(),
                    ResultActionHandler(credentials.converter, 6)
                )
            }

            13 -> {
                val txList = input as List<*>
                // Every element must be a BaseTransaction2; order and size are kept, and an empty
                // input gives an empty list.
                txList.map {
                    (target as RecordsViewModel).mapper.toModel(it as ChainTransaction)
                }
            }

            9 -> {
                val sessionData = input as SessionData
                // RestoreCallable runs only when the Single is subscribed, once per subscriber,
                // not during apply.
                CallableSingle(RestoreCallable(sessionData))
            }

            7 -> {
                val screen = input as ScreenEvent<*>
                // Flagged screens wait for the session values before they pass on.
                if (screen.needsRefresh) {
                    val viewModel = target as HomeViewModel
                    val account = WrappedSingle(viewModel.session.observeAccount())
                    val session = viewModel.session
                    val token = WrappedSingle(session.observeToken())
                    val hub = WrappedSingle(session.observeHub())
                    val screenRelay = viewModel.screenRelay
                    val screens = relayStream(screenRelay, screenRelay)
                    // zip waits for account, token, hub and a screen relay value, and an error in
                    // any of the four fails the whole Single. map then drops the
                    // ScreenDataCombiner result, so the Single still emits the original screen.
                    v_2.wrap(
                        v_2.zip(
                            account,
                            token,
                            hub,
                            WrappedSingle(screens),
                            ScreenDataCombiner(viewModel, screen)
                        )
                    )
                        .map { screen }
                } else {
                    v_2.just(screen)
                }
            }

            else -> {
                val list = input as List<*>
                // An empty list skips client.fetch and answers at once with a Single of an empty
                // list; every code other than 1, 3, 7, 8, 9 and 13 lands here.
                if (list.isNotEmpty())
                    (target as BatchRequester).client.fetch(list)
                else
                    v_2.just(emptyList<Any>())
            }
        }
    }

    override fun accept(input: Any) {
        when (actionCode) {
            0 -> {
                val list = input as List<*>
                Log.i("BASE_JALVENO_PROCESSING_PM", "onSuccess: $list")
                post((this.target as JalvenoProcessingViewModel<*>).paymentMethods, list)
            }

            4 -> {
                val topUpModel = input as TopUpModel
                val viewModel = this.target as TopUpViewModel
                // The click goes to the relay before the selection and its label are posted.
                viewModel.topUpClicks.accept(topUpModel)
                post(viewModel.selectedTopUp, topUpModel)
                val activeSelectedTopUpBtn = viewModel.buildSelectionText(topUpModel, false)
                post(viewModel.selectedTopUpText, activeSelectedTopUpBtn)
            }

            5 -> {
                // The event's content is unused; the cast only checks its type before the screen
                // is set Ready and loading is switched off.
                input as LoadEvent
                val setSelectionViewModel = this.target as SelectionViewModel
                post(setSelectionViewModel.state, ScreenState.Ready)
                post(setSelectionViewModel.isLoading, false)
            }

            10 -> {
                val list = input as List<*>
                post((target as ItemsViewModel).items, list)
            }

            else -> {
                // Reached by every code other than 0, 4, 5 and 10; the input must be an Option.
                val option = input as Option
                post((target as OptionViewModel).selectedOption, option)
            }
        }
    }

    /**
     * Ignores actionCode: target must be a provider whose get() gives a TransportFactory. The
     * transport is looked up by name with JSON encoding and an encoder built around this handler,
     * and the event is scheduled with a new ScheduleCallback.
     */
    fun sendSessionEvent(event: SessionEvent) {
        ((target as DependencyProvider<*>).get() as EventTransportFactory)
            .getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent::class.java, PayloadEncoding.of("json"), SessionEventTransformer(this))
            .schedule(TransportEvent.ofData(event), ScheduleCallback())
    }

    /**
     * update swaps the state atomically, copying every field except uiState, which returns to
     * Idle.
     */
    fun resetLoginState() {
        val model = (target as LoginFragment).viewModel
        model.mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
    }
}
