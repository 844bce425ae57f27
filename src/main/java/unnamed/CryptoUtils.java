/*
 * Static helpers over the Java cryptography API: they build ciphers, run one-shot encryption or
 * decryption, hash a string together with a secret key and a public key, decode X.509 public keys,
 * and generate a 128-bit secret key or a 1024-bit key pair. Most helpers report a failure by
 * printing it and returning null, so callers must check the result. generateSecretKey and
 * createIvCipher throw instead.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CryptoUtils {

   private EnderChestBlockEntity helper;


   /**
    * On a bad key, algorithm or padding, prints the trace and a message and returns null rather
    * than throwing.
    */
   private static Cipher createCipher(int mode, String transformation, Key key) {
      Cipher cipher;
      try {
         cipher = Cipher.getInstance(transformation);
         cipher.init(mode, key);
         return cipher;
      } catch (InvalidKeyException e) {
         e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      } catch (NoSuchPaddingException e) {
         e.printStackTrace();
      }

      System.err.println(ConstantStringTable.stringTable[896]);
      return null;
   }
   
   /**
    * Runs the whole input through one doFinal call. It returns null, after printing, when the
    * block size or padding is rejected.
    */
   public static byte[] doCipher(int mode, Key key, byte[] input) {
      byte[] result;
      try {
         // The transformation is only the key's algorithm name, so the provider's default mode and
         // padding for that algorithm apply.
         result = createCipher(mode, key.getAlgorithm(), key).doFinal(input);
         return result;
      } catch (IllegalBlockSizeException e) {
         e.printStackTrace();
      } catch (BadPaddingException e) {
         e.printStackTrace();
      }

      System.err.println(ConstantStringTable.stringTable[895]);
      return null;
   }

   // Hashes exactly the first three given parts.
   private static byte[] digest(String algorithm, byte[]... args) {
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance(algorithm);
         byte[][] parts = args;
         int i = 0;

         for(int count = 3; i < count; ++i) {
            byte[] arg = parts[i];
            digest.update(arg);
         }
         
         // digest() returns the hash and resets the MessageDigest.
         return digest.digest();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         digest = null;
         return null;
      }
   }

   public static byte[] hashKeyMaterial(String input, PublicKey key, SecretKey secret) {
      byte[] result;
      try {
         // The order of the parts is fixed: the string's bytes in the named charset, then the
         // secret key's encoding, then the public key's encoding. Swapping them changes the hash.
         result = digest(ConstantStringTable.stringTable[892], new byte[][]{input.getBytes(ConstantStringTable.stringTable[893]), secret.getEncoded(), key.getEncoded()});
         return result;
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         result = null;
         return result;
      }
   }
   
   public static PublicKey decodePublicKey(byte[] encoded) {
      try {
         X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
         KeyFactory keyFactory;
         // The bytes must be an X.509 SubjectPublicKeyInfo encoding. Malformed input or an unknown
         // algorithm yields null after printing.
         return (keyFactory = KeyFactory.getInstance(ConstantStringTable.stringTable[890])).generatePublic(spec);
      } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
         e.printStackTrace();
         System.err.println(ConstantStringTable.stringTable[894]);
         return null;
      }
   }
   
   public static SecretKey generateSecretKey() {
      try {
         KeyGenerator keygen;
         (keygen = KeyGenerator.getInstance(StringTable2.strings[992])).init(128);
         return keygen.generateKey();
      } catch (NoSuchAlgorithmException e) {
         // Wrapped as an Error because the algorithm is expected to be available.
         throw new Error(e);
      }
   }

   // The key's own bytes serve as the IV.
   public static Cipher createIvCipher(int opmode, Key cipherKey) {
      try {
         Cipher cipher;
         (cipher = Cipher.getInstance(ConstantStringTable.stringTable[897])).init(opmode, cipherKey, new IvParameterSpec(cipherKey.getEncoded()));
         return cipher;
      } catch (GeneralSecurityException e) {
          // Any setup failure, including a bad key or IV, becomes an unchecked RuntimeException.
          throw new RuntimeException(e);
      }
   }
   
   public static KeyPair generateKeyPair() {
      try {
         KeyPairGenerator generator;
         (generator = KeyPairGenerator.getInstance(ConstantStringTable.stringTable[890])).initialize(1024);
         return generator.generateKeyPair();
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         System.err.println(ConstantStringTable.stringTable[891]);
         return null;
      }
   }
}
