package com.velvedex.services;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance every service interface is created from. Its base URL is the system
 * property "api.url" when set, else ApplicationConstant.MAINURL; it must end with "/".
 */
public class ApiService {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * Built on first use, and built again only when the base URL has changed since.
     */
    public static synchronized Retrofit getApiClient() {
        String baseUrl = System.getProperty("api.url", ApplicationConstant.MAINURL);
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
            retrofitUrl = baseUrl;
        }
        return retrofit;
    }
}
