package com.velvedex.services;

import com.velvedex.pojoclass.ChildPaymentRequestResponse;
import com.velvedex.pojoclass.DistStatementsResponse;
import com.velvedex.pojoclass.DistTransactionResponse;
import com.velvedex.pojoclass.UpdatePaymentRequestResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for report calls, each of which posts a HashMap body as a JSON object.
 * ChildPaymentReportHistory and ChildPaymentRequest both expect a bare JSON array of
 * ChildPaymentRequestResponse rows. UpdateChildPaymentRequest returns
 * UpdatePaymentRequestResponse, which has OtpSentResponse's shape.
 */
public interface ReportsApiServices {

    @POST("Reports/DistTransactionReport")
    Call<DistTransactionResponse> DistTransactionReport(@Body HashMap<String, String> user);

    @POST("Reports/DistStatementReport")
    Call<DistStatementsResponse> DistStatementReport(@Body HashMap<String, String> user);

    /**
     * The reply must be a top-level JSON array; a wrapping object would fail to parse into a List.
     */
    @POST("Reports/ChildPaymentReportHistory")
    Call<List<ChildPaymentRequestResponse>> ChildPaymentReportHistory(@Body HashMap<String, String> user);

    @POST("Reports/ChildPaymentRequest")
    Call<List<ChildPaymentRequestResponse>> ChildPaymentRequest(@Body HashMap<String, String> user);

    @POST("Reports/UpdateChildPaymentRequest")
    Call<UpdatePaymentRequestResponse> UpdateChildPaymentRequest(@Body HashMap<String, String> user);
}
