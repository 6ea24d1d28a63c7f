package Eh;

/**
 * The handle a person drags on the scanner's crop frame (app.ui2.CropState.dragHandle); the first commit names it only
 * there and calls no member of it.
 */
public interface AlertsScreenCallbacks {
}
