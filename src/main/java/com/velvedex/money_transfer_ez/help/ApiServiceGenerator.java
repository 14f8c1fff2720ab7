package com.velvedex.money_transfer_ez.help;

import com.velvedex.services.ApiService;

/**
 * Creates the money transfer services from the app's shared Retrofit instance.
 */
public class ApiServiceGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        return ApiService.getApiClient().create(serviceClass);
    }
}
