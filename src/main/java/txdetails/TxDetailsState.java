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

  /**
   * What a tap on an exchange step's link asks for (app.transactions.ui.TxDetailsMapper's steps): the order as started,
   * expired or refunded.
   */
  public static final class Link extends TxDetailsState {
    public final String name;

    public Link(String name) {
      this.name = name;
    }

    @Override
    public final String toString() {
      return "TxDetailsState.Link(" + name + ")";
    }
  }

  public static final TxDetailsState Start = new Link("start");

  public static final TxDetailsState Expired = new Link("expired");

  public static final TxDetailsState Refunded = new Link("refunded");

  /** What JalvenoTxDetailsPm's link handler acts on: load the order again, do nothing, or show the general error. */
  public static final TxDetailsState Reload = new Link("reload");

  public static final TxDetailsState Ignored = new Link("ignored");

  public static final TxDetailsState ShowError = new Link("show_error");
}
