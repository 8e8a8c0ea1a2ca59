/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using one fixed
 * key and IV held in constants. encode turns UTF-8 text into ciphertext passed through
 * Base64.encode, and decode reverses those steps, so a string only decodes with the same key and
 * IV.
 */
package com.teldeto.vigo.base.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3 {

    private static final String encoding = "utf-8";

    private static final String secretKey = "PLACEHOLDER_3DES_KEY_24B";//24字节的密钥
    private static final String iv = "01234567";//8字节的向量

    /**
     * 加密
     *
     * @param plainText 普通文本
     */
    public static String encode(String plainText) throws Exception {
        SecretKey deskey = null;
        // Key bytes come from the platform default charset, and DESedeKeySpec throws if they are
        // fewer than 24.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encode(encryptData);
    }

    /**
     * 解密
     *
     * @param encryptText 加密文本
     */
    public static String decode(String encryptText) throws Exception {
        SecretKey deskey = null;
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);

        byte[] base64data = Base64.decode(encryptText);
        // Input whose length is not a multiple of 8 bytes, or whose padding is bad, makes doFinal
        // throw.
        byte[] plainData = cipher.doFinal(base64data);

        return new String(plainData, encoding);
    }
}
