/*
 * STAND-IN for the googledirection library's configuration singleton (see GoogleDirection): the
 * OkHttpClient requests go through, when one is set.
 */
package com.akexorcist.googledirection.config;

import okhttp3.OkHttpClient;

public class GoogleDirectionConfiguration {
    private static GoogleDirectionConfiguration instance;

    private OkHttpClient customClient;

    public static synchronized GoogleDirectionConfiguration getInstance() {
        if (instance == null) {
            instance = new GoogleDirectionConfiguration();
        }
        return instance;
    }

    public OkHttpClient getCustomClient() {
        return customClient;
    }

    public void setCustomClient(OkHttpClient customClient) {
        this.customClient = customClient;
    }
}
