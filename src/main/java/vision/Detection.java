/*
 * Holds a barcode source and its bounding box, which is read once in the constructor.
 */
package vision;

import android.graphics.Rect;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

public final class Detection {
  public final BarcodeSource detector;
  public final Rect bounds;

  @KeepForSdk
  public Detection(BarcodeSource detector) {
    // checkNotNull throws NullPointerException for a null source before anything is read from it.
    this.detector = Preconditions.checkNotNull(detector);
    this.bounds = detector.getBoundingBox();
    detector.getCornerPoints();
  }
}
