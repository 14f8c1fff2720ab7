/*
 * Retrofit interface for profile calls: details, password and TPIN changes, registration, state
 * and city lists, and user patterns. ChangePasswordResponse and ChangeTpinResponse share one reply
 * type. Paths are relative to the Retrofit base URL.
 */
package com.velvedex.services;

import com.velvedex.pojoclass.ChangePasswordResponse;
import com.velvedex.pojoclass.GetUserProfileDetails;
import com.velvedex.pojoclass.UserPatternsResponse;
import com.velvedex.pojoclass.UserRegistrationResponse;
import com.velvedex.requestspojo.ChangePasswordRequest;
import com.velvedex.requestspojo.ChangeTpinRequest;
import com.velvedex.requestspojo.UserRegistrationRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProfileApiService {

    @POST("ProfileServices/UserProfileDetails")
    Call<GetUserProfileDetails> getUserProfileDetails(@Body HashMap<String, String> user);

    @POST("ProfileServices/ChangePassword")
    Call<ChangePasswordResponse> ChangePasswordResponse(@Body ChangePasswordRequest request);

    @POST("ProfileServices/ChangeTpin")
    Call<ChangePasswordResponse> ChangeTpinResponse(@Body ChangeTpinRequest request);

    @POST("ProfileServices/UserRegistration")
    Call<UserRegistrationResponse> UserRegistration(@Body UserRegistrationRequest request);

    /**
     * The full URL is supplied per call. The reply is a bare JSON array of strings.
     */
    @POST
    Call<List<String>> CitiesName(@Url String url);

    @POST("ProfileServices/StatesName")
    Call<List<String>> StatesName();

    @POST("ProfileServices/UserPatterns")
    Call<UserPatternsResponse> UserPatterns(@Body HashMap<String, String> user);
}
