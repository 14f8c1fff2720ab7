/*
 * Retrofit interface for two form-encoded calls: validating a sender by mobile number, and
 * registering a sender with an OTP and a RemitterId. Each @Field becomes one entry in an
 * application/x-www-form-urlencoded body.
 */
package com.velvedex.services;

import com.velvedex.RechargeResponse.RechargeResponse;
import com.velvedex.imoney_pojo.sendervalidate.SenderValiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceCallApiMoneyI {

    @FormUrlEncoded
    @POST("MoneyInPayServices/SenderValidate")
    Call<SenderValiResponse> moneyiSendervalidate(@Field("UserName") String username,
                                                  @Field("Password") String password,
                                                  @Field("MobileNumber") String mobileNumber);

    @FormUrlEncoded
    @POST("MoneyInPayServices/SenderRegisterWithOTP")
    Call<RechargeResponse> senderRegisterWithOTP(@Field("UserName") String username,
                                                 @Field("Password") String password,
                                                 @Field("OTP") String otp,
                                                 @Field("RemitterId") String remitterId,
                                                 @Field("MobileNumber") String mobileNumber);
}
