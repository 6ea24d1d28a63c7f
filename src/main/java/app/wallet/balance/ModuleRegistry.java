package app.wallet.balance;

import bch.SendBchTransactionUseCase;
import app.send2.SendDependencies;
import app.erc20.send.SendDependencies2;
import app.exchange2.ExchangeCallbacks;
import app.exchange4.SendState;
import app.wallet.litecoin.LitecoinSendContext;
import app.sendlimit.ReceiptTransactionUseCase;
import app.wallet.ripple.RippleSendContext;
import app.rx.ObservableUtil;
import app.wallet.ada.SendAdaUseCase;
import app.wallet.ada.SendTransactionUseCase;
import app.util2.SolanaSendDeps;
import app.util2.SolanaSendDeps2;
import app.state.StateHolder;
import app.ton.send.SendJetton;
import app.ton.send.SendTon;
import app.change.ChangeTxBase;
import app.tron.Trc20SendDependencies;
import app.tron.TronSendDependencies;
import app.wallet10.Wallet;
import app.crypto.hmac.SendXdcTransactionUseCase;

/**
 * Collects the per-coin send dependencies used to build the wallet send flow.
 */
public final class ModuleRegistry {
  public final SendState walletStore;
  public final currency3.SendDependencies balanceSource;
  public final SendDependencies priceSource;
  public final SendDependencies2 historySource;
  public final SendBchTransactionUseCase feeSource;
  public final app.erc20.send.SendDependencies rateSource;
  public final SendTransactionUseCase addressSource;
  public final SendAdaUseCase utxoSource;
  public final LitecoinSendContext sendService;
  public final SendXdcTransactionUseCase networkSource;
  public final ReceiptTransactionUseCase keyStore;
  public final TronSendDependencies accountSource;
  public final Trc20SendDependencies settingsSource;
  public final SolanaSendDeps2 exchangeSource;
  public final SolanaSendDeps loggerSource;
  public final RippleSendContext syncSource;
  public final SendTon cacheSource;
  public final SendJetton cleanupSource;

  /**
   * Some parameters are stored under other field names, for example gasPriceSource goes into
   * settingsSource.
   */
  public ModuleRegistry(SendState sendState, currency3.SendDependencies balanceSource,
      SendDependencies priceSource,
      SendDependencies2 historySource, SendBchTransactionUseCase feeSource,
      app.erc20.send.SendDependencies rateSource,
      SendTransactionUseCase addressSource, SendAdaUseCase utxoSource, LitecoinSendContext sendService,
      SendXdcTransactionUseCase networkSource, ReceiptTransactionUseCase keyStore,
      TronSendDependencies accountSource, Trc20SendDependencies gasPriceSource,
      SolanaSendDeps2 exchangeSource, SolanaSendDeps loggerSource,
      RippleSendContext sessionCallback, SendTon cacheSource, SendJetton cleanupSource) {
    this.walletStore = sendState;
    this.balanceSource = balanceSource;
    this.priceSource = priceSource;
    this.historySource = historySource;
    this.feeSource = feeSource;
    this.rateSource = rateSource;
    this.addressSource = addressSource;
    this.utxoSource = utxoSource;
    this.sendService = sendService;
    this.networkSource = networkSource;
    this.keyStore = keyStore;
    this.accountSource = accountSource;
    this.settingsSource = gasPriceSource;
    this.exchangeSource = exchangeSource;
    this.loggerSource = loggerSource;
    this.syncSource = sessionCallback;
    this.cacheSource = cacheSource;
    this.cleanupSource = cleanupSource;
  }



  /** The per-chain send dependencies under the names TxRequestMapper reads them by. */
  public SendTransactionUseCase getTransactionSend() { return addressSource; }
  public SendAdaUseCase getCardanoTokenSend() { return utxoSource; }
  public LitecoinSendContext getLitecoinSend() { return sendService; }
  public SendXdcTransactionUseCase getXdcSend() { return networkSource; }
  public TronSendDependencies getTronSend() { return accountSource; }
  public Trc20SendDependencies getTrc20Send() { return settingsSource; }
  public SolanaSendDeps2 getSolanaSend() { return exchangeSource; }
  public SolanaSendDeps getSolanaTokenSend() { return loggerSource; }
  public RippleSendContext getRippleSend() { return syncSource; }
  public SendTon getTonSend() { return cacheSource; }
  public SendJetton getJettonSend() { return cleanupSource; }

  /**
   * Reads the current wallet, maps it to a transaction request and then to a balance result.
   */
  public final wn.t_2 buildWalletFlow(ChangeTxBase changeTx) {
    StateHolder<Wallet> walletHolder = this.walletStore.wallet;
    // The same holder is given as both arguments of toSingle.
    vn.n_2 upstream = ObservableUtil.toSingle(walletHolder, walletHolder);
    TxRequestMapper requestMapper = new TxRequestMapper(this, changeTx);
    wn.k_2 mapperBase1 = new wn.k_2<>(upstream, requestMapper);
    BalanceResultMapper resultMapper = new BalanceResultMapper(this);
    wn.k_2 mapperBase2 = new wn.k_2<>(mapperBase1, resultMapper);
    // The fallback is used if the mapped chain fails.
    ExchangeCallbacks fallback = new ExchangeCallbacks(6);
    return new wn.t_2<>(mapperBase2, fallback, null);
  }
}
