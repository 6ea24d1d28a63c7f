package io.noone.androidwallet

import android.app.Application
import app.di2.AppComponent

/**
 * The Application: builds the root component (which opens the Room database on first use) once
 * per process, and keeps the components of the screens that are open.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(app.init.handlers.RxErrorHandler)
        appComponent = app.di.AppComponentImpl(this)
        component = appComponent
        // The backup screens' dependencies (the drive's backups, Google sign-in), from the root graph.
        app.backup.BackupFeatureHolder.deps = object : app.backup.di.deps.BackupFeatureDeps {
            override val backupManager get() = appComponent.backupManagerProvider.get()
            override val backupUiController get() = appComponent.googleAuthenticationGateway
        }
        com.reown.walletkit.client.WalletKit.setWalletDelegate(session3.WalletKitDelegate)
    }

    /** The backend user id (the first stored credential's), as the app's lazy dependency reads it (app.init.handlers.SwitchSupplier kind 0). */
    val getUserIdBlockingUseCase: app.user.GetUserIdUseCase
        get() = appComponent.credentialGatewayProvider.get().let { app.wallet.sync.UserIdSource(app.wallet.sync.WatchUserIdUseCase(it), it) }

    companion object {
        /** The root component; every screen and sub-component reads the app-wide graph from it. */
        @JvmStatic
        lateinit var appComponent: app.di.AppComponentImpl

        /** [appComponent] under the name the lazy defaults read it by (app.alerts.DefaultsSupplier): set with it in onCreate. */
        lateinit var component: app.di.AppComponentImpl

        /** [appComponent], as the screens' components read it (app.jalveno.ComponentSupplier). */
        @JvmStatic
        fun component(): AppComponent = appComponent

        /** [appComponent], as the widget and enable-chain graphs read it (app.ltc.address.AddressProvider / TaskProvider). */
        fun appComponent(): AppComponent = appComponent

        /** The session [componentManager] holds under [key], if any (app.ltc.address.AddressProvider kind 1 builds a fragment graph on it). */
        fun findSessionEntry(key: app.session.SessionKey): app.session.SessionEntry? = componentManager.get(key)

        /** The parent component registered for [owner], if any (app.jalveno.SupplierDispatch kind 4 builds the calendar filter's injector from it). */
        fun findComponent(owner: Any): app.di2.ComponentOwner? = componentManager.findComponent(owner)

        /** The open session's graph, while one is open (actions.ResourceSupplier builds the buy screen's injector on it). */
        @JvmField
        var deviceGateway: app.di2.SessionComponent? = null

        /** The component of each open screen, kept from its creation until the screen releases it. */
        @JvmField
        val componentManager = ComponentManager()

        /** The component of [owner], made by [factory] on the first call (the fee screen's onPreCreate). */
        fun <T> componentFor(owner: Any, factory: () -> T): T = componentManager.getOrCreate(owner, factory)

        /** The same manager, under the name the statistics screen keeps its component by (app.di11.StatisticsFragment). */
        val componentStore: ComponentManager get() = componentManager

        /** The components made on the root graph, by screen (app.notifications2.TransactionNotificationsFragment). */
        val transactionNotificationsComponents = RootScreenComponents(componentManager)

        /** The same manager, under the name the portfolio screen keeps its component by (ui.PartfolioFragment). */
        val components: ComponentManager get() = componentManager

        /** The same manager, under the name the fee screen's onDestroy releases its component by. */
        val lifecycleTracker: ComponentManager get() = componentManager

        /** The same manager, under the name the main screen's onDestroy releases its component by (app.mainscreen.MainFragment). */
        val analytics: ComponentManager get() = componentManager

        /** The same manager under the names the first commit's screens look their components up by. */
        @JvmField val ghEvents: ComponentManager = componentManager
        /** The same manager, where a SimpleDialogScreen keeps its graph (app.actions.SimpleDialogScreen.onPreCreate). */
        @JvmField val ffEvents: ComponentManager = componentManager
        @JvmField val dfEvents: ComponentManager = componentManager
        @JvmField val vfEvents: ComponentManager = componentManager
        @JvmField val ciEvents: ComponentManager = componentManager
        @JvmField val componentRegistry: ComponentManager = componentManager
        /** The same manager, where the alert editor's graph factory finds its screen's scope (app.alerts3.WalletFactory). */
        @JvmField val componentScopes: ComponentManager = componentManager

        /** Where the activity filter screen finds the graph its component is built from (app.media.ControllerProvider kind 5). */
        val activityFilterComponentHolder get() = activityfilter.ActivityFilterComponentHolder

        /** Where the send confirmation finds the graph its component is built from (app.media.DependencyProvider kind 3). */
        val sendConfirmComponentHolder get() = ui.send.confirm.SendConfirmComponentHolder
    }

    /** The root component under the names some factories read it by. */
    object AppComponentHolder {
        @JvmStatic
        fun get(): AppComponent = appComponent

        @JvmStatic
        fun getComponent(): AppComponent = appComponent

        @JvmStatic
        fun getAppComponent(): AppComponent = appComponent
    }
}
