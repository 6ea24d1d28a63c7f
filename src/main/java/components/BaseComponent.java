package components;

/**
 * The common type of the app's DI components (app.navigation2.ComponentProvider extends it); the first commit
 * names it and declares it nowhere, and no caller reads a member of it.
 */
public interface BaseComponent {
}
