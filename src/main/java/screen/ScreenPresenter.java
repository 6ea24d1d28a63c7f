package screen;

import app.base.BasePresenter;
import app.bundle.ReactiveOpsKt;
import app.buy.Holder;
import app.events.ScreenEvent;
import app.exchange.CallbackDispatcher;
import app.exchange.ExchangeHandler;
import app.exchange.ShareHandler;
import app.relay.socket.EventRouter;
import app.rx.ConsumerObserver;
import app.rx.DisposableBag;
import app.rx.Functions;
import app.rx.ResultObserver;
import app.state.StateHolder;
import app.state.StateStream;
import app.text.TextResources;
import app.transactions.ui.TransactionItemsMapper;
import app.user.UserEvent;
import app.util.ActionUtils;
import app.util.BindingHelper;
import app.util.FlowCollector2;
import app.util.MutableFeeState;
import app.viewmodel.WalletViewModel2;
import app.wallet.sync.TransactionShareUseCase;
import app.wallet.sync.TxAddressResolver;
import app.wallet4.WalletAssetMapper;
import app.wallet5.WalletHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Presenter base linking view inputs and outputs to streams; subclasses supply state, user events
 * and clicks.
 */
public abstract class ScreenPresenter extends BasePresenter {
   public ResultObserver resultObserver;
   public final WalletAssetMapper outputFour;
   public final StateHolder<ScreenEvent> pendingActions;
   public final WalletAssetMapper stateCache;
   public final MutableFeeState inputSix;
   public final MutableFeeState inputTwo;
   public final WalletAssetMapper outputThree;
   public final WalletAssetMapper outputTwo;
   public final TxAddressResolver settings;
   public final WalletAssetMapper outputOne;
   public final MutableFeeState inputThree;
   public final MutableFeeState inputOne;
   public final StateHolder<Boolean> pendingStates;
   public final TransactionShareUseCase repository;
   public final MutableFeeState inputFour;
   public final TransactionItemsMapper scheduler;

   public final MutableFeeState inputFive;
   public ScreenPresenter(TextResources textResources, TransactionItemsMapper scheduler, TransactionShareUseCase repository, TxAddressResolver settings) {
      this.scheduler = scheduler;
      this.repository = repository;
      this.settings = settings;
      this.stateCache = BindingHelper.create(this, null);
      // Every input collector is created with flag 7 so it takes its defaults for the null
      // arguments.
      this.inputOne = FlowCollector2.create(this, null, null, 7);
      this.inputTwo = FlowCollector2.create(this, null, null, 7);
      this.inputThree = FlowCollector2.create(this, null, null, 7);
      this.inputFour = FlowCollector2.create(this, null, null, 7);
      this.inputFive = FlowCollector2.create(this, null, null, 7);
      this.inputSix = FlowCollector2.create(this, null, null, 7);
      this.outputOne = BindingHelper.create(this, null);
      this.outputTwo = BindingHelper.create(this, null);
      this.outputThree = BindingHelper.create(this, null);
      // Separate holders keep queued actions apart from pending flags.
      this.pendingActions = new StateHolder<>();
      this.pendingStates = new StateHolder<>();
      this.outputFour = BindingHelper.create(this, null);
   }

   @Override
   public void bindInputs() {
      // First chain: outputOne values are mapped through the handler, then the share repository.
      StateStream stream = ActionUtils.asStream(this.outputOne);
      ExchangeHandler mapper = new ExchangeHandler(this, 12);

      WalletViewModel2 mapped = new WalletViewModel2<>(stream, mapper);
      ShareHandler handler = new ShareHandler(this.repository, 17);

      // Results are delivered on the main thread, since the consumer touches the view.
      Observable observable = ReactiveOpsKt.observeOnMainObservable(new WalletViewModel2<>(mapped, handler));
      ScreenConsumer consumer = new ScreenConsumer<>(this);
      // Errors go to ErrorMapper so a failure does not crash through an unhandled error.
      ErrorMapper errorMapper = ErrorMapper.INSTANCE;
      ConsumerObserver observer = new ConsumerObserver<>(consumer, errorMapper);
      observable.subscribe(observer);

      DisposableBag disposables = this.inputDisposables;
      // Tracked in inputDisposables so unbinding cancels the subscription.
      disposables.add(observer);
      // Second chain: outputFour values are resolved against settings and passed to the callback
      // dispatcher.
      StateStream userStream = ActionUtils.asStream(this.outputFour);
      WalletHelper user = new WalletHelper(this, 12);

      WalletViewModel2 userState = new WalletViewModel2<>(userStream, user);
      EventRouter configMapper = new EventRouter(this.settings, 13);

      Observable configState = ReactiveOpsKt.observeOnMainObservable(new WalletViewModel2<>(userState, configMapper));
      CallbackDispatcher onConfig = new CallbackDispatcher(this, 10);
      EvmDataGateway errorHandler = EvmDataGateway.INSTANCE;
      ConsumerObserver configObserver = new ConsumerObserver<>(onConfig, errorHandler);
      configState.subscribe(configObserver);
      // Shares the bag with the first chain, so both stop together.
      disposables.add(configObserver);
   }

   @Override
   public void bindOutputs() {
      // Output chain is kept in outputDisposables, apart from the inputs, so each side can be
      // unbound alone.
      StateStream stream = ActionUtils.asStream(this.outputThree);
      Holder mapper = new Holder(this, 14);

      Observable observable = ReactiveOpsKt.observeOnMainObservable(new WalletViewModel2<>(stream, mapper));
      OutputConsumer consumer = new OutputConsumer<>(this);
      // Uses the library default error consumer rather than a screen mapper.
      Functions.ErrorConsumer errorConsumer = Functions.ERROR_CONSUMER;
      ConsumerObserver observer = new ConsumerObserver<>(consumer, errorConsumer);
      observable.subscribe(observer);
      outputDisposables.add(observer);
   }

   public abstract WalletAssetMapper observeState();

   public abstract Single<UserEvent> userEvents();

   public abstract WalletAssetMapper clicks();

   public WalletAssetMapper getStateCache() {
      return this.stateCache;
   }
}
