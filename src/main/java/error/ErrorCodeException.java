/*
 * Checked exception carrying an integer code. Both constructors reject a null or empty message,
 * and the one taking a cause fixes the code at 13.
 */
package error;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {

  public final int errorCode;

  @KeepForSdk
  public ErrorCodeException(String message, int errorCode) {
    super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
    this.errorCode = errorCode;
  }

  @KeepForSdk
  public ErrorCodeException(String message, Exception cause) {
    super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
    this.errorCode = 13;
  }
}
