/*
 * Encrypts strings with AES into uppercase hex text and decrypts such hex text back into strings,
 * using a caller-given key or a fixed built-in one. encryptToHex and decryptFromHex mirror each
 * other: both build the key from the raw bytes of the key string and ask the JCE for plain "AES",
 * so text from one decrypts only with the same key string.
 */
package com.telmeza.iab.core;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
  public static String decryptWithDefaultKey(String text) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // Goes through decryptFromHex, so the input must be hex text that encryptToHex produced with
    // this same key string.
    return decryptFromHex("ahqkdlfdhvltm000", text);
  }


  public static String encryptToHex(String key, String str) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // Key and text use the platform default charset, and the key must come to 16, 24 or 32 bytes
    // or cipher.init throws InvalidKeyException.
    byte[] bytekey = key.getBytes();
    byte[] bytestr = str.getBytes();

    SecretKeySpec sks = new SecretKeySpec(bytekey, "AES");
    // No mode or padding is named, so the provider's defaults for "AES" apply, and decryptFromHex
    // must use the same bare transformation to read the result.
    Cipher cipher = Cipher.getInstance("AES");

    cipher.init(Cipher.ENCRYPT_MODE, sks);
    byte[] encrypted = cipher.doFinal(bytestr);

    return toHex(encrypted);
  }


  public static String decryptFromHex(String key, String hexString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    byte[] bytekey = key.getBytes();

    // An odd-length hex string loses its last digit here, because the length is halved with
    // integer division.
    byte[] encrypted = new byte[hexString.length() / 2];

    // every two hex digits form one byte
    for (int j = 0; j < encrypted.length; j++) {
      String hexByte = hexString.substring(j * 2, j * 2 + 2);
      // Each pair is parsed as unsigned, then narrowed to a byte: "FF" gives 255, which byteValue
      // turns into -1.
      Integer value = Integer.valueOf(hexByte, 16);
      encrypted[j] = value.byteValue();
    }

    SecretKeySpec sks = new SecretKeySpec(bytekey, "AES");
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.DECRYPT_MODE, sks);

    byte[] bytestr = cipher.doFinal(encrypted);

    return new String(bytestr);
  }


  private static String toHex(byte[] bytes) {
    String digits = "0123456789ABCDEF";

    if (bytes != null) {
      StringBuffer buffer = new StringBuffer(2 * bytes.length);
      for (int i = 0; i < bytes.length; i++) {
        // The shift binds before the mask, which removes sign extension: byte 0xA3 (-93) shifted
        // by 4 is -6, masked gives 10 ('A'), and the low mask gives 3, so "A3".
        buffer.append(digits.charAt(bytes[i] >> 4 & 0x0F)).append(digits.charAt(bytes[i] & 0x0F));
      }
      return buffer.toString();
    } else {
      return "";
    }
  }
}
