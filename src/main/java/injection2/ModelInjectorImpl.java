/*
 * Members injector for BrareNiaFragment: inject sets the fragment's brareNiaPm from dispatcher,
 * building it at that moment. Each nested factory reads one object from an AppComponent on every
 * get. FifthProvider alone passes its value through a null check; the others return it as is.
 */
package injection2;

import app.component3.AppComponent;
import dagger.internal.Factory;
import app.di.Injector;
import app.di2.ValidationUtils;
import app.runtime.Clock;
import app.di4.SettingsFactory;

import assetsearch.SearchListPresenter;

import swap.SwapViewModel;

import wallet.BrareNiaFragment;

public final class ModelInjectorImpl implements ModelInjector {

	public Clock clock;
	public FirstProvider factory;
	public SettingsFactory settingsProvider;
	public ThirdProvider helper;
	public Factory<SearchListPresenter<?>> dispatcher;
	public Injector injector;
	public FourthProvider config;
	public Injector cache;

	@Override
	public final void inject(BrareNiaFragment target) {
		// dispatcher must be assigned before inject runs, or this throws NullPointerException.
		target.brareNiaPm = this.dispatcher.get();
	}


	/**
	 * Supplies the SwapViewModel from getNavigationRouter, passing it to checkNonNullReturn before
	 * returning it.
	 */
	public static final class FifthProvider implements Factory {

		public final AppComponent component;

		public FifthProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public final Object get() {
			SwapViewModel viewModel = this.component.getNavigationRouter();
			ValidationUtils.checkNonNullReturn(viewModel);
			return viewModel;
		}
	}

	/**
	 * Supplies the component's getPairingRepository result, unchecked.
	 */
	public static final class FourthProvider implements Factory {
		public final AppComponent component;

		public FourthProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public final Object get() {
			return this.component.getPairingRepository();
		}
	}

	/**
	 * Supplies the component's getSessionRecordStore result, unchecked.
	 */
	public static final class ThirdProvider implements Factory {
		public final AppComponent component;

		public ThirdProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public final Object get() {
			return this.component.getSessionRecordStore();
		}
	}

	/**
	 * Supplies the component's getAnalyticsTracker result, unchecked.
	 */
	public static final class SecondProvider implements Factory {
		public final AppComponent component;

		@Override
		public final Object get() {
			return this.component.getAnalyticsTracker();
		}

		public SecondProvider(AppComponent component) {
			this.component = component;
		}
	}

	/**
	 * Supplies the component's getProposalStore result, unchecked.
	 */
	public static final class FirstProvider implements Factory {
		public final AppComponent component;

		public FirstProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public final Object get() {
			return this.component.getProposalStore();
		}
	}
}
