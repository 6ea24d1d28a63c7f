package screen;

import actions2.ClickableItem;
import app.alerts.model.TransactionItem;
import app.alerts.model.TransactionViewModel;
import app.base.BasePresenter;
import app.base.CommandUtils;
import app.event.UiEvent;
import app.state.StateHolder;
import app.support.SupportLink;
import app.text.DialogTextProvider;
import app.transactions.ui.TransactionItemsMapper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import me.dmdev.rxpm.Action;
import io.reactivex.rxjava3.core.Observable;
import me.dmdev.rxpm.Command;
import ui.fragment.Message;
import me.dmdev.rxpm.DiffStrategy;
import me.dmdev.rxpm.PresentationModelKt;
import me.dmdev.rxpm.State;
import resources.ResourcesRepository;
import txdetails.TxDetailsDataModel;
import txdetails.TxDetailsState;

/**
 * Presenter base of the transaction details screens: the view's taps come in on the actions; the
 * title, a label, the rows and the buttons' visibility go out on the outputs. Subclasses load the
 * transaction (each version of it goes through pendingActions) and build its rows.
 */
public abstract class ScreenPresenter extends BasePresenter {
   public final ResourcesRepository resources;
   public final TransactionItemsMapper transactionItemsMapper;
   /**
    * The four-argument models' share use case and address resolver (app.wallet.sync TransactionShareUseCase and
    * TxAddressResolver, typed Object while those wait outside the build; null for the two-argument models).
    */
   public Object transactionShareUseCase;
   public Object txAddressResolver;
   /** The model's streams, ended when it is destroyed. */
   public final CompositeDisposable compositeDisposable = getDisposables();

   /** The toolbar's back button: closes the screen. */
   public final Action<Unit> navigationAction = PresentationModelKt.action(this, null);
   public final Action<Unit> primaryButtonAction = PresentationModelKt.action(this, null);
   public final Action<Unit> secondaryButtonAction = PresentationModelKt.action(this, null);
   /** The speed-up button, shown once the transaction can be replaced (outputFour). */
   public final Action<Unit> tertiaryButtonAction = PresentationModelKt.action(this, null);
   /** The contact-support and share buttons (app.transaction.preview.TxDetailsFragment). */
   public final Action<Unit> contactSupportAction = PresentationModelKt.action(this, null);
   public final Action<Unit> shareAction = PresentationModelKt.action(this, null);
   /** The contact-support button's text. */
   public final State<String> contactSupportText = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
   /** What a row's link asks for (reload, show an error, nothing). */
   private final Action<TxDetailsState> stateAction = PresentationModelKt.action(this, null);
   private final Action<Unit> retryAction = PresentationModelKt.action(this, null);
   /** A tapped row that opens more (the "more info" row). */
   private final Action<ClickableItem> detailsAction = PresentationModelKt.action(this, null);

   /** Subclasses that handle these actions return their own. */
   public Action<TxDetailsState> getStateAction() { return stateAction; }
   public Action<Unit> getRetryAction() { return retryAction; }
   public Action<ClickableItem> getDetailsAction() { return detailsAction; }
   /** The retry, under the name a consumer that re-runs the load fires it by (app.exchange.MultiFunctionAdapter kind 4). */
   public Action<Unit> getTrigger() { return getRetryAction(); }

   public final State<String> outputTitle = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
   /** The title, under the name app.transaction.preview.TxDetailsFragment observes it by. */
   public final State<String> getScreenState() { return outputTitle; }
   public final State<String> outputLabel = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
   /** The rows, and whether the button bar is shown with them. */
   public final State<TxDetailsDataModel> outputOne = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
   /** The rows, under the name the models set them by (app.transaction.preview.TransactionPreviewPm, app.ui.txdetails.BaseTxDetailsPm). */
   public final State<TxDetailsDataModel> getInputOne() { return outputOne; }
   /** Hides the share button. */
   public final Command<Unit> outputTwo = PresentationModelKt.command(this);
   /** Hides the contact-support button. */
   public final Command<Unit> outputThree = PresentationModelKt.command(this);
   /** Shows the speed-up button. */
   public final Command<Unit> outputFour = PresentationModelKt.command(this);
   /** The transaction's wallet is known (it carries its address). */
   public final Command<Unit> walletAvailable = PresentationModelKt.command(this);
   public final State<TransactionViewModel.TransactionStatus> statusState = PresentationModelKt.state(this, null, DiffStrategy.EQUALITY);
   /** A "more info" row was tapped. */
   public final Command<Unit> actionClicked = PresentationModelKt.command(this);
   /** The transaction shown, each time it is (re)loaded. */
   public final StateHolder<TransactionItem> pendingActions = StateHolder.create();

   /** The transaction shown ([pendingActions]), under the name the purchase details hold it by for the support link. */
   public final StateHolder<TransactionItem> getStateHolder() {
      return pendingActions;
   }

   /** The rows' mapper, under the name the purchase details read it by. */
   public final TransactionItemsMapper getItemsMapper() {
      return transactionItemsMapper;
   }

   /** The model's event channel, under the name the speed-up step sends its dialog or click by (app.ui.txdetails.PairResultConsumer). */
   public final Command<Message> getEventBus() {
      return getUiEvents();
   }

   /** The transaction's fee can be replaced (its signed raw form is known): shows the speed-up button ([outputFour]). */
   public final Command<Unit> getFeeAvailable() {
      return outputFour;
   }

   /** The speed-up button's taps ([tertiaryButtonAction]). */
   public final Action<Unit> getSpeedUpClicks() {
      return tertiaryButtonAction;
   }

   /** The model's event channel ([BasePresenter] uiEvents), as its consumers send to it (screen.TextConsumer). */
   public final Command<Message> getSubject() {
      return getUiEvents();
   }

   /** The events the model sends to its screen. */
   public final Observable<Message> userEvents() {
      return getUiEvents().getObservable();
   }

   public ScreenPresenter(ResourcesRepository resources, TransactionItemsMapper transactionItemsMapper) {
      this.resources = resources;
      this.transactionItemsMapper = transactionItemsMapper;
   }

   /** The models that share the transaction and resolve its addresses (dialog texts read from the same resources). */
   public ScreenPresenter(DialogTextProvider dialogTextProvider, TransactionItemsMapper transactionItemsMapper,
                          Object transactionShareUseCase, Object txAddressResolver) {
      this(dialogTextProvider.getResources(), transactionItemsMapper);
      this.transactionShareUseCase = transactionShareUseCase;
      this.txAddressResolver = txAddressResolver;
   }

   /** Where the contact-support button leads; models that show the button override it. */
   public Single<SupportLink> getSupportLink() {
      return Single.error(new UnsupportedOperationException("no support link for this transaction"));
   }

   @Override
   public void bindStreams() {
      bindInputs();
      bindOutputs();
   }

   /** The view's inputs: back closes the screen. */
   public void bindInputs() {
      compositeDisposable.add(navigationAction.getObservable().subscribe(click -> getUiEvents().accept(UiEvent.Back.INSTANCE)));
   }

   /** Fires a command that carries no value: a list model's back signal, as app.navigation.ActionDispatcher2 kind 6 closes the country list. */
   public static void bindInputs(Command<Unit> command) {
      CommandUtils.fire(command);
   }

   /** What the model shows; subclasses add the transaction's rows. */
   public void bindOutputs() {
   }

   /** Stops the loads the screen started. */
   public void onStop() {
   }

   @Override
   protected void onDestroy() {
      onStop();
      super.onDestroy();
   }

   public abstract Action<Unit> observeState();

   public abstract Action<Unit> clicks();
}
