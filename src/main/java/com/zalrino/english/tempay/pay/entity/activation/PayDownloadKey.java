package com.zalrino.english.tempay.pay.entity.activation;

/**
 * The activation server's answer: Key, the DES key under the request's RSA public key, and Info, the activation
 * details under that DES key (PayEnAndDescryption.handleEncryptMessage opens them).
 */
public class PayDownloadKey {
    public String Key;
    public String Info;
}
