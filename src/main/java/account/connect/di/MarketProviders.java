/*
 * Declares accessors that return a wallet DAO, a data-store gateway and a coin USD-rate DAO
 * contract.
 */
package account.connect.di;

import app.coinrate.CoinUsdRateDaoContract;

import app.gateway.DataStoreGateway;

import app.database.dao.WalletDao;

public interface MarketProviders {

    WalletDao getWalletDao();
    DataStoreGateway getMarketDao();
    CoinUsdRateDaoContract getTokenDao();

}
