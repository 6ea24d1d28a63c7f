/*
 * Sets up a QR scanner scope from the app component, a scanner module and a result callback. The
 * constructor builds a settings factory plus transfer state, scan handler and camera controller
 * providers. inject then assembles a ScannerPm from the callback, those providers and app-level
 * services, and gives the fragment a ScanFrame. childComponent opens a nested scope over this one.
 */
package app.di2;

import camera.CameraController;
import cameramodule.CameraControllerFactory;
import factory.ContextFactory;
import factory.SettingsFactory;
import dagger.internal.Factory;
import inject.LazyFactory;
import provision.TransferStateProvision;
import scanner.ScanFrame;
import scanner.ScannerFragment;
import scanner.ScannerPm;
import scannerdi.ScanHandlerFactory;
import scannerdi.ScannerComponent;
import scanning.ScanHandler;
import scannermodule.ScannerModule;
import send.QrParser;
import transfer.TransferState;
import util.StringProvider;

public final class ScannerComponentImpl implements ScannerComponent {
    public final ScannerComponentImpl self = this;
    public final AppComponent appComponent;
    public final ScannerFragment.Request.Callback callback;
    public final SettingsFactory settingsFactory;
    public final Factory<TransferState> transferStateProvider;
    public final Factory<ScanHandler> scanHandlerProvider;
    public final Factory<CameraController> cameraControllerProvider;

    public ScannerComponentImpl(AppComponent appComponent, ScannerModule scannerModule, ScannerFragment.Request.Callback callback) {
        this.appComponent = appComponent;
        this.callback = callback;

        // Must come before scanHandlerProvider, which receives it.
        settingsFactory = new SettingsFactory(appComponent.settingsRepository, 2);
        transferStateProvider = LazyFactory.of(new TransferStateProvision(scannerModule, 2));
        // Must follow settingsFactory and transferStateProvider, because it takes both. The scan
        // handler reads the same transfer state provider that this scope exposes as a field.
        scanHandlerProvider = LazyFactory.of(new ScanHandlerFactory(
                scannerModule, settingsFactory, appComponent.settingsRepository, appComponent.permissionCheckerFactory,
                appComponent.routerFactory, transferStateProvider, appComponent.analytics,
                appComponent.transactionSignerFactory)
        );
        cameraControllerProvider = LazyFactory.of(new CameraControllerFactory(scannerModule, 2));
    }

    @Override
    public final ScannerChildComponent childComponent() {
        return new ScannerChildComponent(0, appComponent, self);
    }

    @Override
    public final void inject(ScannerFragment scannerFragment) {
        // Each inject creates a new ScannerPm, QrParser and StringProvider. The providers are read
        // at this moment, so the fragment gets whatever they return now.
        scannerFragment.pm = new ScannerPm(callback,
                appComponent.permissionManager.get(),
                scanHandlerProvider.get(),
                cameraControllerProvider.get(),
                appComponent.analytics.get(),
                appComponent.toaster.get(),
                appComponent.resourceManager.get(), new QrParser(), appComponent.localeConfig(),
                new StringProvider(ContextFactory.contextOf(appComponent.contextModule))
        );
        // The frame starts unscaled, with both scale factors at 1.0.
        ScanFrame scanFrame = new ScanFrame();
        scanFrame.scaleX = 1.0F;
        scanFrame.scaleY = 1.0F;
        scannerFragment.frame = scanFrame;
    }
}
