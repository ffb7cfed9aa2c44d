package com.cylafen.kinsun.core.network.internal.cliper;

/**
 * An encrypted answer: Key is the DES key under the client's RSA public key, Info the DES-encrypted
 * data, both Base64.
 */
public class EncryptInfo {
    public String Key;
    public String Info;
}
