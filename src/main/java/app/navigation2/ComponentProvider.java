/*
 * Component contract adding one getter for a navigation Router to BaseComponent.
 */
package app.navigation2;

import components.BaseComponent;

import navigation.Router;

public interface ComponentProvider extends BaseComponent {

    public Router getRouter();
}
