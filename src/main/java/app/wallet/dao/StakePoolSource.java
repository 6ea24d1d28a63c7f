package app.wallet.dao;

public interface StakePoolSource {
  /**
   * Returns a stream of every stored stake pool.
   */
  sn.r_2 observeAll();
}
