/*
 * Each call builds a new Retrofit from the current server URL and returns an implementation of the
 * given service interface, whose bodies Jackson converts.
 */
package com.zendetia.fjalori.Services.Retrofit;

import com.zendetia.fjalori.Utilities.PublicData;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds Retrofit services that exchange JSON through Jackson with the content server.
 */
public class RetrofitJsonCaller {

    /**
     * The base URL is PublicData.ServerInfo.serverURL as it stands when this runs; changing it
     * later does not move a service already built. On Android, callbacks arrive on the main thread.
     */
    public static <T> T call(Class<T> service) {
        // Retrofit rejects a base URL that does not end in '/' here, with
        // IllegalArgumentException, at build time rather than at the first request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PublicData.ServerInfo.serverURL)
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
