/*
 * Process-wide holder for one KeyStore, which stays null until setKeyStore stores one for
 * getKeyStore.
 */
package app.api.util;

import java.security.KeyStore;

public class TrustStoreCache {
    private static TrustStoreCache instance;
    KeyStore keyStore = null;

    public static TrustStoreCache getInstance() {
        if (instance == null) {
            instance = new TrustStoreCache();
        }
        return instance;
    }

    public KeyStore getKeyStore(){
        return keyStore;
    }

    public void setKeyStore(KeyStore keyStore){
        this.keyStore = keyStore;
    }



}
