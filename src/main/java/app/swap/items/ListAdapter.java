package app.swap.items;

import app.exchange3.DexExchangeProcessingModel;

import resources.ResourcesRepository;

import app.exchange.jalveno.AmountEntity;
import app.exchange.jalveno.FeeCalculatedEntity;
import app.exchange.jalveno.QuoteAmountEntity;
import app.exchange3.ProcessingState;
import app.list.LoadingItemModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mapper for DEX exchange processing models.
 */
public class ListAdapter extends SwapStateMapperBase<DexExchangeProcessingModel> {

    public final ResourcesRepository context;

    public ListAdapter(ResourcesRepository resourcesRepository, SwapHeaderMapper swapHeaderMapper) {
        super(resourcesRepository, swapHeaderMapper);
        this.context = resourcesRepository;
    }

    /**
     * The DEX quote's rows, by status as the fixed and floating mappers pick them: the quote holds the amount received,
     * its rate (per coin sent, swap.SwapQuoteBuilder) and the network fee.
     */
    @Override
    public List<LoadingItemModel> buildItems(DexExchangeProcessingModel model) {
        QuoteAmountEntity quote = model.getQuote();
        BigDecimal getAmount = quote.getAmount().getAmount();
        BigDecimal estimate = quote.getAmount().getAmountByOneCoin();
        FeeCalculatedEntity feeEntity = quote.getQuoteFee();
        ProcessingState status = model.getStatus();
        if (status instanceof ProcessingState.FailedState) {
            return buildStatusItems((ProcessingState.FailedState) status, model, getAmount, feeEntity, estimate);
        } else if (status == ProcessingState.IdleState.INSTANCE) {
            return buildLoadingItems(model, getAmount, feeEntity, estimate);
        } else if (status == ProcessingState.SuccessState.INSTANCE) {
            return buildSuccessItems(model, getAmount, feeEntity, estimate);
        }
        return buildPendingItems(model, getAmount, feeEntity, estimate);
    }

    // The rows by state, as app.erc20.send.PipelineStep kind 2 picks them (the same as buildItems): the amount received and
    // its rate per coin sent come from the quote's amount, the fee from the model's quote; the sent coin's symbol and
    // network are read from the model's wallet by the rows themselves.

    public List<LoadingItemModel> mapIdle(DexExchangeProcessingModel model, String symbol, AmountEntity amount, String network) {
        return buildLoadingItems(model, amount.getAmount(), model.getQuote().getQuoteFee(), amount.getAmountByOneCoin());
    }

    public List<LoadingItemModel> mapLoading(DexExchangeProcessingModel model, String symbol, AmountEntity amount, String network) {
        return buildPendingItems(model, amount.getAmount(), model.getQuote().getQuoteFee(), amount.getAmountByOneCoin());
    }

    public List<LoadingItemModel> mapSuccess(DexExchangeProcessingModel model, String symbol, AmountEntity amount, String network) {
        return buildSuccessItems(model, amount.getAmount(), model.getQuote().getQuoteFee(), amount.getAmountByOneCoin());
    }

    public List<LoadingItemModel> mapFailed(exchange.ExchangeState.FailedState state, DexExchangeProcessingModel model, String symbol,
                                            AmountEntity amount, String network) {
        return buildStatusItems(state.getStatus(), model, amount.getAmount(), model.getQuote().getQuoteFee(), amount.getAmountByOneCoin());
    }
}
