package txdetails;

/**
 * Loading, content and error screen states, each one a stateless singleton.
 */
public abstract class TxDetailsState {
  public static final class Loading extends TxDetailsState {
    public static final TxDetailsState.Loading INSTANCE = new TxDetailsState.Loading();
  }

  public static final class Content extends TxDetailsState {
    public static final TxDetailsState.Content INSTANCE = new TxDetailsState.Content();
  }

  public static final class Error extends TxDetailsState {
    public static final TxDetailsState.Error INSTANCE = new TxDetailsState.Error();
  }
}
