/*
 * Turns a MultiFunctionAdapter into a value of type T.
 */
package wire.codec;

import app.erc20.send.MultiFunctionAdapter;

public interface Converter<T> {

    T convert(MultiFunctionAdapter multiFunctionAdapter);
}
