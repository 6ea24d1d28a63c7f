/*
 * Immutable pair of flags telling whether notification permission is granted and whether the
 * notification channel is available. Both copy methods go through copyWithPermission, which keeps
 * the channel flag and replaces only the permission flag. Equality compares both flags, and
 * hashCode agrees with it.
 */
package app.notifications;

public final class NotificationAvailability {
    public final boolean channelAvailability;
    public final boolean permissionIsGranted;

    /**
     * Permission comes first and channel second, the reverse of the field order above, so callers
     * must pass arguments in this order.
     */
    public NotificationAvailability(boolean permissionIsGranted, boolean channelAvailability) {
        this.permissionIsGranted = permissionIsGranted;
        this.channelAvailability = channelAvailability;
    }

    /**
     * A null source fails with NullPointerException when its channel flag is read.
     */
    public static NotificationAvailability copyWithPermission(NotificationAvailability notificationAvailability, boolean permissionIsGranted) {
        boolean channelAvailability = notificationAvailability.channelAvailability;
        notificationAvailability.getClass();
        return new NotificationAvailability(permissionIsGranted, channelAvailability);
    }

    /** A copy with the permission flag set to [permissionIsGranted] (the notification prompt's answer, app.wallet.AmountPolicy kind 9). */
    public final NotificationAvailability copy(boolean permissionIsGranted) {
        return copyWithPermission(this, permissionIsGranted);
    }

    /** A copy with the permission flag set to [permissionIsGranted] (app.alertdetails.StepDispatcher). */
    public final NotificationAvailability updateAvailable(boolean permissionIsGranted) {
        return copyWithPermission(this, permissionIsGranted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationAvailability)) {
            return false;
        }
        NotificationAvailability notificationAvailability = (NotificationAvailability) obj;
        return this.permissionIsGranted == notificationAvailability.permissionIsGranted && this.channelAvailability == notificationAvailability.channelAvailability;
    }

    @Override
    public final int hashCode() {
        // Example: permission true and channel false give 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.channelAvailability) + (Boolean.hashCode(this.permissionIsGranted) * 31);
    }

    @Override
    public final String toString() {
        // Example output: NotificationAvailabilityModel(permissionIsGranted=true,
        // channelAvailability=false).
        return "NotificationAvailabilityModel(permissionIsGranted=" + this.permissionIsGranted + ", channelAvailability=" + this.channelAvailability + ")";
    }
}
