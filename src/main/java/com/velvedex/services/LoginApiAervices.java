/*
 * Retrofit interface for login, terms acceptance, OTP verification and KYC upload. Each call is
 * posted to a path relative to the Retrofit base URL. The HashMap bodies become flat JSON objects
 * of their entries. Every call except the login returns OtpSentResponse.
 */
package com.velvedex.services;

import com.velvedex.pojoclass.LoginResponse;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.requestspojo.SendTermsrequest;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface LoginApiAervices {

    @POST("Authentication/Login")
    Call<LoginResponse> getLoginInfo(@Body HashMap<String, String> user);

    @POST
    Call<OtpSentResponse> forgotPasswordMethod(@Url String url);

    @POST("Authentication/AcceptTermCondition")
    Call<OtpSentResponse> AcceptTermCondition(@Body SendTermsrequest request);

    @POST("Authentication/VerificationRequest")
    Call<OtpSentResponse> VerificationRequest(@Body HashMap<String, String> user);

    @POST("Authentication/VerifyOTP")
    Call<OtpSentResponse> VerifyOtp(@Body HashMap<String, String> user);

    @Multipart
    @POST("Authentication/KycRequest")
    Call<OtpSentResponse> KycRequest(@Part("UserName") RequestBody username,
                                     @Part("Password") RequestBody password,
                                     @Part MultipartBody.Part aadharFirstPage,
                                     @Part MultipartBody.Part aadharSecondPage,
                                     @Part MultipartBody.Part panCard);
}
