package settings;

/** The user's settings the swap graph (app.component3.AppComponentImpl) is built with. */
public interface UserPreferences {
}
