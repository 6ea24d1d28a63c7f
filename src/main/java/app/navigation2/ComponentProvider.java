package app.navigation2;

import components.BaseComponent;

import routing.AppRouter;

/**
 * Component that also exposes the app router.
 */
public interface ComponentProvider extends BaseComponent {

    public AppRouter getRouter();
}
