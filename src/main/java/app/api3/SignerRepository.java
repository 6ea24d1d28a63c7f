package app.api3;

import operators.SingleStream;

/**
 * Emits a single signer result.
 */
public interface SignerRepository {
    SingleStream fetch();
}
