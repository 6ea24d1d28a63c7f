/*
 * Converter factory that picks a message adapter by the raw class of the requested type, after
 * ProviderConfig.getRawType resolves it.
 */
package app.messaging.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network2.Converter;

import app.messaging.util.ProviderConfig;

/**
 * Creates message adapters for {@code String} and {@code byte[]} payloads.
 */
public final class MessageAdapterFactory implements Converter.Factory {

  @Override
  public final Converter<?> create(Type type, Annotation[] annotations) {
    Class<?> rawType = ProviderConfig.getRawType(type);

    // equals means an exact class match, so only String and byte[] pass. Anything else, such as
    // Object or char[], throws below.
    if (rawType.equals(String.class)) {
      return new TextMessageAdapter();
    } else if (rawType.equals(byte[].class)) {
      return new BytesMessageAdapter();
    }

    throw new IllegalArgumentException(
        "Type is not supported by this MessageAdapterFactory: " + type);
  }
}
