package exchange.preview;

import app.buy.model.AvailableProvider;
import app.buy.model.OfferStatus;
import app.exchange.ui2.ProviderSelectorDataModel;
import app.exchange.ui2.ProviderSelectorItem;
import common.Optional;
import io.noone.androidwallet.R;
import java.util.ArrayList;
import java.util.List;
import resources.ResourcesRepository;

/**
 * Only stores a ResourcesRepository; no formatting happens in this class.
 */
public final class ProviderFormatter {
    public final ResourcesRepository resourcesRepository;

    public ProviderFormatter(ResourcesRepository resourcesRepository) {
        this.resourcesRepository = resourcesRepository;
    }

    /** The resources under the name the provider rows' combiner reads them by (app.navigation.ConsumerFunction's three-value apply). */
    public ResourcesRepository getResources() {
        return resourcesRepository;
    }

    /**
     * The rows of the providers' offers (app.buy.providers.ProviderSelectViewModel): what each gives and at which
     * rate, the first offer marked best and [selected] marked; offers that did not succeed get no row, and no
     * providers loaded yet give none. A change of the fiat currencies ({@code currencies}) only formats them again.
     */
    public List<ProviderSelectorItem> format(Optional<List<AvailableProvider>> providers,
                                             Optional<ProviderSelectorDataModel> selected, Object currencies) {
        List<ProviderSelectorItem> rows = new ArrayList<>();
        if (providers.value == null) return rows;
        String selectedName = selected.value == null ? null : selected.value.getProviderName();
        for (AvailableProvider provider : providers.value) {
            if (provider.getStatus() != OfferStatus.SUCCESS) continue;
            String symbol = provider.getToAsset().getShortName();
            rows.add(new ProviderSelectorItem.Data(
                    new ProviderSelectorDataModel(provider.getProvider(), provider.getProviderName(),
                            provider.getTermsOfUseUrl(), provider.getPrivacyPolicyUrl()),
                    provider.getLogos(),
                    String.format(resourcesRepository.getString(R.string.buy_sell_quote_amount_crypto),
                            provider.getAmountTo().stripTrailingZeros().toPlainString(), symbol),
                    String.format(resourcesRepository.getString(R.string.buy_sell_quote_single_rate_crypto),
                            symbol, provider.getInvertedRate().stripTrailingZeros().toPlainString(), provider.getFromFiat()),
                    rows.isEmpty(),
                    provider.getProviderName().equals(selectedName)));
        }
        return rows;
    }
}
