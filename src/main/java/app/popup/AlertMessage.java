/*
 * A family of alert messages. Each one pairs a priority, a behaviour and a body text; subclasses
 * add their own fields or fix presets.
 */
package app.popup;

import app.media.ImageUrls;

import app.ui.popup2.AlertPriority;

import ui.fragment.Message;

public abstract class AlertMessage {
    public final AlertPriority priority;
    public final AlertBehavior behavior;
    public final String text;

    /**
     * The short form defaults to DISMISS behaviour and an empty text, so presets built with it
     * carry no message.
     */
    public AlertMessage(AlertPriority priority) {
        this(priority, AlertBehavior.DISMISS, "");
    }

    /**
     * Fields are final and not checked for null, so any null passed in stays for the life of the
     * alert.
     */
    public AlertMessage(AlertPriority priority, AlertBehavior behavior, String text) {
        this.priority = priority;
        this.behavior = behavior;
        this.text = text;
    }

    public static final class ActionAlert extends AlertMessage {
        public final Integer badgeCount;
        public final boolean dismissible;
        public final Message iconResource;
        public final ImageUrls image;
        public final String title;
        public final Long timeoutMillis;

        public ActionAlert(String title, String text, ImageUrls image, Integer badgeCount, Message iconResource, Long timeoutMillis, boolean dismissible) {
            // Action alerts always have HIGH priority and ACTION_MESSAGE behaviour. Only the text
            // and the extra fields vary, and the boxed extras may be null.
            super(AlertPriority.HIGH, AlertBehavior.ACTION_MESSAGE, text);
            this.title = title;
            this.image = image;
            this.badgeCount = badgeCount;
            this.iconResource = iconResource;
            this.timeoutMillis = timeoutMillis;
            this.dismissible = dismissible;
        }
    }

    public static final class ActionPreset extends AlertMessage {
        /**
         * Shared instance with ACTION priority and the defaults of the short constructor.
         */
        public static final ActionPreset PRESET = new ActionPreset(AlertPriority.ACTION);

        public ActionPreset(AlertPriority priority) {
            super(priority);
        }
    }

    public static final class DefaultAlert extends AlertMessage {
        public DefaultAlert(AlertPriority priority, AlertBehavior behavior, String text) {
            super(priority, behavior, text);
        }
    }

    public static final class DismissAlert extends AlertMessage {
        public DismissAlert(AlertPriority priority, AlertBehavior behavior, String text) {
            super(priority, behavior, text);
        }
    }

    public static final class ErrorPreset extends AlertMessage {
        /**
         * Shared instance with MIDDLE priority, DISMISS behaviour and empty text.
         */
        public static final ErrorPreset PRESET = new ErrorPreset(AlertPriority.MIDDLE);

        public ErrorPreset(AlertPriority priority) {
            super(priority);
        }
    }

    public static final class TechnicalWorksAlert extends AlertMessage {
        public final String message2;
        public final String title;

        public TechnicalWorksAlert(String title, String text, String detail) {
            // Always HIGH priority with TECHNICAL_WORKS behaviour. The detail argument is stored
            // as message2, next to the title.
            super(AlertPriority.HIGH, AlertBehavior.TECHNICAL_WORKS, text);
            this.title = title;
            this.message2 = detail;
        }
    }
}
