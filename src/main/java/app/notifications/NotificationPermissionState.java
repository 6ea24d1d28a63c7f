/*
 * AlertState subtype that declares no fields or methods of its own.
 */
package app.notifications;

import app.alerts5.AlertState;

public final class NotificationPermissionState extends AlertState {
}
