/*
 * Dagger members injector for WalletSelectorFragment: inject sets the fragment's presenter from
 * provider, building it at that moment. Each nested factory reads one object from an AuthComponent
 * on every get. Only RepositoryProvider passes its value through a null check before returning it.
 */
package injection;

import app.auth3.AuthComponent;
import dagger.internal.Factory;
import app.di.Injector;
import app.di2.ValidationUtils;
import app.wallet.selector.WalletSelectorFragment;

import assetsearch.SearchListPresenter;

import quote.SelectionStreams;

public final class ComponentInjector implements MembersInjector {
   public Injector injector;
   public Factory<SearchListPresenter<?>> provider;

   @Override
   public final void inject(WalletSelectorFragment fragment) {
      // provider must be assigned before inject runs, or this throws NullPointerException.
      fragment.presenter = this.provider.get();
   }

   /**
    * Supplies the component's getAuthController result, unchecked.
    */
   public static final class ConfigProvider implements Factory {
      public final AuthComponent component;

      public ConfigProvider(AuthComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return this.component.getAuthController();
      }
   }

   /**
    * Supplies the component's getConfig result, unchecked.
    */
   public static final class ClientProvider implements Factory {
      public final AuthComponent component;

      public ClientProvider(AuthComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         return this.component.getConfig();
      }
   }

   public static final class RepositoryProvider implements Factory {
      public final AuthComponent component;

      public RepositoryProvider(AuthComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         SelectionStreams streams = this.component.getSelectionStreams();
         // The streams go through ValidationUtils.checkNonNullReturn before being returned; the
         // other two providers skip this step.
         ValidationUtils.checkNonNullReturn(streams);
         return streams;
      }
   }
}
