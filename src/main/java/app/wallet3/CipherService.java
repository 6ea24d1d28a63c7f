/*
 * Interface for turning strings and byte arrays into encrypted form and back. Only the decrypt
 * methods declare checked JCA exceptions for invalid keys, invalid algorithm parameters and
 * missing algorithms or padding. Callers must therefore handle those exceptions on decryption but
 * not on encryption.
 */
package app.wallet3;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherService {
    String encryptString(String input);

    byte[] decryptBytes(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;

    String decryptString(String input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;

    byte[] encryptBytes(byte[] data);
}
