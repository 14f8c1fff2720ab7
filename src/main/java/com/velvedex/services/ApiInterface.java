/*
 * Declares the Retrofit endpoints the app posts to; each method returns a Call that sends nothing
 * until it is executed or enqueued, and the relative paths resolve against the base URL the
 * Retrofit instance is built with. Requests take three shapes: @Body maps or request objects
 * encoded by the configured converter, @FormUrlEncoded field lists that mostly begin with UserName
 * and Password, and one multipart upload. Some operations run in steps, such as fetching an OTP
 * and then posting it. Several paths are declared twice, with different parameters or different
 * response types.
 */
package com.velvedex.services;

import com.velvedex.money_transfer.AccountVerificationResponse;
import com.velvedex.money_transfer.CreateRemitterResponse;
import com.velvedex.money_transfer.FundTransferResponse;
import com.velvedex.money_transfer.RemitterLimitResponse;
import com.velvedex.money_transfer.RemitterOtpResponse;
import com.velvedex.money_transfer.RemitterValidateData;
import com.velvedex.pojo.balanceinformation.BalanceInformation;
import com.velvedex.pojo.dthpojo.dthcustinfo.DthCustInfo;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;
import com.velvedex.pojo.operation.OperatorWithCircleResponse;
import com.velvedex.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.velvedex.pojoclass.AEPSBankResponse;
import com.velvedex.pojoclass.AllBankResponse;
import com.velvedex.pojoclass.AllRetailerResponse;
import com.velvedex.pojoclass.BBPSBillResponse;
import com.velvedex.pojoclass.BBPSCategory;
import com.velvedex.pojoclass.BankDetailsResponse;
import com.velvedex.pojoclass.BillerResponse;
import com.velvedex.pojoclass.Commision;
import com.velvedex.pojoclass.CommisionEarn;
import com.velvedex.pojoclass.CreateBeneficiaryResponse;
import com.velvedex.pojoclass.CreateSchemeResponse;
import com.velvedex.pojoclass.CustomerRegistrationResponse;
import com.velvedex.pojoclass.CustomerSreachResponse;
import com.velvedex.pojoclass.DTHInfoResponse;
import com.velvedex.pojoclass.FindUsernameResponse;
import com.velvedex.pojoclass.ForgotPasswordResponse;
import com.velvedex.pojoclass.GetBalance;
import com.velvedex.pojoclass.GetBankResponse;
import com.velvedex.pojoclass.GetBillResponse;
import com.velvedex.pojoclass.GetDebitBalanceResponse;
import com.velvedex.pojoclass.GetNewsResponse;
import com.velvedex.pojoclass.GetOperatorByNum;
import com.velvedex.pojoclass.GetStatementReport;
import com.velvedex.pojoclass.GetTransactionResponse;
import com.velvedex.pojoclass.MobilePlansResponse;
import com.velvedex.pojoclass.MoneyResponse;
import com.velvedex.pojoclass.NewUserResponse;
import com.velvedex.pojoclass.OperatorResponse;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PaymentLoadResponse;
import com.velvedex.pojoclass.PaymentRequestResponse;
import com.velvedex.pojoclass.PaymentRequestStatus;
import com.velvedex.pojoclass.RDHASH;
import com.velvedex.pojoclass.RaiseComplainResponse;
import com.velvedex.pojoclass.RaisedTicketResponse;
import com.velvedex.pojoclass.RechargeConfirmResponse;
import com.velvedex.pojoclass.RechargeHistory;
import com.velvedex.pojoclass.RechargeResponse;
import com.velvedex.pojoclass.RemitterValidateResponse;
import com.velvedex.pojoclass.RemoveRecipientResponse;
import com.velvedex.pojoclass.SubCategoryResponse;
import com.velvedex.pojoclass.TicketReportResponse;
import com.velvedex.pojoclass.UpdateUserResponse;
import com.velvedex.pojoclass.UserBankResponse;
import com.velvedex.pojoclass.UserCheckResponse;
import com.velvedex.pojoclass.UserNewsResponse;
import com.velvedex.pojoclass.UserSchemesResponse;
import com.velvedex.pojoclass.VerificationResponse;
import com.velvedex.pojoclass.WalletDebitOTPResponse;
import com.velvedex.pojoclass.WalletUserResponse;
import com.velvedex.requestspojo.CreateSchemeRequest;
import com.velvedex.requestspojo.MoneyRequestResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * The map's keys and values become the JSON object sent as the body; the converter sets the
     * exact encoding, and the reply is parsed into RemitterValidateData.
     */
    @POST("DomesticPayapi/RemitterValidate")
    Call<RemitterValidateData> getValidateRemitter(@Body HashMap<String, String> user);

    /**
     * Posts the same kind of map as getValidateRemitter, but to RemitterRecipient, and reads the
     * reply as RemitterValidateResponse.
     */
    @POST("DomesticPayapi/RemitterRecipient")
    Call<RemitterValidateResponse> getRemitterRecipients(@Body HashMap<String, String> user);

    /**
     * With no parameters, Retrofit sends an empty POST body.
     */
    @POST("OperatorServices/Categories")
    Call<BBPSCategory> getBBPSCatagaryURL();

    @POST("OperatorServices/SubCategories")
    Call<SubCategoryResponse> getSubCategories(@Query("category") Integer categeryId);

    /**
     * Handles the query the same way as getSubCategories, with the id sent as billerid.
     */
    @POST("OperatorServices/GetBillerparams")
    Call<BillerResponse> GetBillerparams(@Query("billerid") Integer billerId);

    @POST("DmtWDServices/BalanceInformation")
    Call<BalanceInformation> getBalanceInformation(@Body HashMap<String, String> user);

    /**
     * Sends a typed WithdrawcasgRequest rather than a map, but reads the reply as
     * BalanceInformation, the same type getBalanceInformation uses.
     */
    @POST("DmtWDServices/WithdrawalBalance")
    Call<BalanceInformation> getWithdrawal(@Body WithdrawcasgRequest requestsWithdrawalCash);

    @POST("DmtWDServices/CustomerRegistration")
    Call<CustomerRegistrationResponse> getCustomerRegistration(@Body HashMap<String, String> user);

    @POST("DmtWDServices/CustomerSearch")
    Call<CustomerSreachResponse> getCustomerSearch(@Body HashMap<String, String> user);

    @POST("operatorServices/GetOperatorName")
    Call<OperatorResponse> getAllOperators();

    @POST("UserService/MyCommission")
    Call<Commision> getCommissionMargin(@Body HashMap<String, String> user);

    @POST("Domesticrestapi/MoneyTransfer")
    Call<MoneyResponse> transferMoneyArt(@Body HashMap<String, String> user);

    @POST("DomesticPayapi/AccountVerification")
    Call<AccountVerificationResponse> AccountVerification(@Body HashMap<String, String> user);

    @POST("DomesticPayapi/FundTransfer")
    Call<FundTransferResponse> FundTransfer(@Body HashMap<String, String> user);

    /**
     * Overloaded: this no-argument form posts an empty body to Domesticrestapi/AllBankName, while
     * the map form below posts to DomesticPayapi/BankNameList; both read a top-level JSON array
     * into a list.
     */
    @POST("Domesticrestapi/AllBankName")
    Call<List<AllBankResponse>> getAllBankName();

    @POST("DomesticPayapi/BankNameList")
    Call<List<AllBankResponse>> getAllBankName(@Body HashMap<String, String> user);


    /**
     * The reply is a top-level JSON array, read as List<UserBankResponse>.
     */
    @POST("ProfileServices/BankAndIfsc")
    Call<List<UserBankResponse>> getUserbankList(@Body HashMap<String, String> user);

    /**
     * Remitter creation under Domesticrestapi reuses RechargeResponse, while createRemitter posts
     * to DomesticPayapi/RemitterRegistration and reads its own response type.
     */
    @POST("Domesticrestapi/RemitterCreation")
    Call<RechargeResponse> getRemitterCreation(@Body HashMap<String, String> user);

    @POST("DomesticPayapi/RemitterLimit")
    Call<RemitterLimitResponse> getRemitterLimit(@Body HashMap<String, String> user);

    @POST("DmtWDServices/HashGeneration")
    Call<RDHASH> getRDHASH(@Body HashMap<String, String> user);


    @POST("MoneyInPayServices/BankDetails")
    Call<BankDetailsResponse> BankDownDetails();

    @Multipart
    @POST("UserService/PaymentRequest")
    Call<MoneyRequestResponse> makeMoneyRequest(@Part("UserName") RequestBody username,
                                                @Part("Password") RequestBody password, @Part("PaymentAmount") RequestBody paymentamount,
                                                @Part("BankName") RequestBody bankname, @Part("PaymentMode") RequestBody paymentmode,
                                                @Part("CashType") RequestBody cashtype, @Part("UserBankName") RequestBody userbankname,
                                                @Part("BranchName") RequestBody branchname, @Part("BranchCode") RequestBody branchcode,
                                                @Part("ChequeNo") RequestBody chequeno, @Part("TransactionNo") RequestBody transactionno,
                                                @Part("Location") RequestBody location, @Part("PaymentDate") RequestBody paymentdate,
                                                @Part("PaymentTime") RequestBody paymenttime, @Part("UTRNumber") RequestBody utrnumber,
                                                @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("UserService/PaymentRequest")
    Call<RechargeResponse> getPaymentRequest(@Field("UserName") String username,
                                             @Field("Password") String password,
                                             @Field("DepositbankId") String depositbankid,
                                             @Field("Amount") String amount,
                                             @Field("PaymentMode") String paymentmode,
                                             @Field("RefNo") String refno,
                                             @Field("PaymentDate") String paymentdate,
                                             @Field("ChequeNo") String chequeno,
                                             @Field("ChequeDate") String chequedate,
                                             @Field("Remarks") String remarks);

    /**
     * Sends Trxnid and Status alongside the credentials; the reply is read as
     * PaymentRequestStatus.
     */
    @FormUrlEncoded
    @POST("UserService/GetMakePaymentRequest")
    Call<PaymentRequestStatus> GetMakePaymentRequest(@Field("UserName") String username,
                                                     @Field("Password") String password,
                                                     @Field("Trxnid") String trxnId,
                                                     @Field("Status") String status);

    @FormUrlEncoded
    @POST("UserService/GetPayRequestReport")
    Call<PaymentRequestResponse> GetPayRequestReport(@Field("UserName") String username,
                                                     @Field("Password") String password);

    /**
     * Both this method and getOrderHistory read their replies as RechargeHistory. This one filters
     * by MobileNo; the other takes FromDate and ToDate.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetTransactionByMobileNo")
    Call<RechargeHistory> getTransactionByMobileNo(@Field("UserName") String username,
                                             @Field("Password") String password,
                                             @Field("MobileNo") String mobileno);

    @FormUrlEncoded
    @POST("UserService/GetUserAllChild")
    Call<AllRetailerResponse> getUserAllChild(@Field("UserName") String username,
                                              @Field("Password") String password);

    /**
     * This path is shared with GetWallettowalletdr, which also sends an OTP field.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletdr")
    Call<GetDebitBalanceResponse> getdebitBalance(@Field("UserName") String username,
                                                  @Field("Password") String password,
                                                  @Field("DrUserName") String drUserName,
                                                  @Field("Amount") String amount,
                                                  @Field("Remarks") String remark);

    /**
     * Sends thirteen fields. UserName and Password lead as in the other form calls,
     * CurrentUserName and CurrentUserId are sent separately from them, and SchemeId and
     * SchemeAmount go as plain strings.
     */
    @FormUrlEncoded
    @POST("UserService/AddNewUser")
    Call<NewUserResponse> addNewUser(@Field("UserName") String username,
                                     @Field("Password") String password,
                                     @Field("OwnerName") String ownername,
                                     @Field("CurrentUserName") String currentusername,
                                     @Field("CurrentUserId") String currentuserid,
                                     @Field("MobileNo") String mobileNo,
                                     @Field("PanCard") String panCard,
                                     @Field("FirmName") String firmname,
                                     @Field("Area") String area,
                                     @Field("Address") String address,
                                     @Field("SchemeId") String schemeid,
                                     @Field("SchemeAmount") String schemeamount,
                                     @Field("UserType") String usertype);

    /**
     * The credit counterpart of the debit calls: CrUserName names the account credited, and no OTP
     * field is sent.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletcr")
    Call<WalletUserResponse> GetWalletofUser(@Field("UserName") String username,
                                             @Field("Password") String password,
                                             @Field("CrUserName") String crusername,
                                             @Field("Amount") String amount,
                                             @Field("Remarks") String remark);

    /**
     * Sends the debit details without an OTP; GetWallettowalletdr below repeats DrUserName and
     * Amount and adds the OTP field.
     */
    @FormUrlEncoded
    @POST("UserService/WalletDebitOTP")
    Call<WalletDebitOTPResponse> WalletDebitOTP(@Field("UserName") String username,
                                                @Field("Password") String password,
                                                @Field("DrUserName") String drusername,
                                                @Field("Amount") String amount);

    /**
     * Posts to the same path as getdebitBalance. The two differ only in the OTP field and the
     * response type, which is WalletDebitOTPResponse here.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletdr")
    Call<WalletDebitOTPResponse> GetWallettowalletdr(@Field("UserName") String username,
                                                     @Field("Password") String password,
                                                     @Field("DrUserName") String drusername,
                                                     @Field("Amount") String amount,
                                                     @Field("OTP") String otp,
                                                     @Field("Remarks") String remark);

    /**
     * Shares UserService/GetUserNews with GetUserNews, which sends the same two fields; that reply
     * is read as GetNewsResponse here and as UserNewsResponse there.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserNews")
    Call<GetNewsResponse> getUserNews(@Field("UserName") String username,
                                      @Field("Password") String password);

    @FormUrlEncoded
    @POST("UserService/GetUserSchemes")
    Call<UserSchemesResponse> getUserSchemes(@Field("UserName") String username,
                                             @Field("Password") String password);

    @FormUrlEncoded
    @POST("RGUSER/GetUserBalance")
    Call<GetBalance> getUserBalance(@Field("UserName") String username,
                                    @Field("Password") String password);

    /**
     * FromDate and ToDate go out as unchanged strings, so their format is whatever the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLastTransaction")
    Call<RechargeHistory> getOrderHistory(@Field("UserName") String username,
                                   @Field("Password") String password,
                                   @Field("FromDate") String fromDate,
                                   @Field("ToDate") String toDate);

    /**
     * Looks up plans by OperatorName and Circle, while getMobileSpecialPlan below takes OperatorId
     * and Number.
     */
    @FormUrlEncoded
    @POST("Recharge/GetMobilePlan")
    Call<MobilePlanResponse> getMobilePlan(@Field("UserName") String username,
                                           @Field("Password") String password,
                                           @Field("OperatorName") String operatorName,
                                           @Field("Circle") String circle);

    @FormUrlEncoded
    @POST("Recharge/GetMobileSpecialPlan")
    Call<MobilePlansResponse> getMobileSpecialPlan(@Field("UserName") String username,
                                                   @Field("Password") String password,
                                                   @Field("OperatorId") String operatorId,
                                                   @Field("Number") String number);

    /**
     * getDTHOPT and getMobileOPT send the same fields and share OperatorWithCircleResponse; only
     * the path separates DTH from mobile.
     */
    @FormUrlEncoded
    @POST("Recharge/GetDTHOpt")
    Call<OperatorWithCircleResponse> getDTHOPT(@Field("UserName") String username,
                                               @Field("Password") String password,
                                               @Field("Number") String number);

    @FormUrlEncoded
    @POST("Recharge/GetMobileOpt")
    Call<OperatorWithCircleResponse> getMobileOPT(@Field("UserName") String username,
                                               @Field("Password") String password,
                                               @Field("Number") String number);

    /**
     * Posts the same four fields to the same path as getDthCustInfo, but reads the reply as
     * DthCustInfo rather than DTHInfoResponse.
     */
    @FormUrlEncoded
    @POST("Recharge/GetDthCustInfo")
    Call<DthCustInfo> getInfoDetails(@Field("UserName") String username,
                                             @Field("Password") String password,
                                             @Field("OperatorName") String operatorName,
                                             @Field("Number") String number);

    @FormUrlEncoded
    @POST("Recharge/GetDthCustInfo")
    Call<DTHInfoResponse> getDthCustInfo(@Field("UserName") String username,
                                               @Field("Password") String password,
                                               @Field("OperatorName") String mobileOperator,
                                               @Field("Number") String mobileno);

    /**
     * TPIN travels as an ordinary form field next to the credentials.
     */
    @FormUrlEncoded
    @POST("Recharge/GetAllRecharge")
    Call<RechargeConfirmResponse> getRechargeResponse(@Field("UserName") String username,
                                                      @Field("Password") String password,
                                                      @Field("Amount") String amount,
                                                      @Field("MobileNumber") String mobileno,
                                                      @Field("OPTID") String operatorCode,
                                                      @Field("Circle") String circle,
                                                      @Field("TPIN") String tpin);


    /**
     * The only form call here that uses a lower-case field name, number, and sends no credentials.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetCircleOperatorByNum")
    Call<GetOperatorByNum> getOperatorByNumber(@Field("number") String number);

    /**
     * Sends only a UserName, with no Password field.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetUserDetailsByUserId")
    Call<UserCheckResponse> GetUserDetailsByUserId(@Field("UserName") String username);

    /**
     * Like GetUserDetailsByUserId, sends the UserName alone.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetForgotPassword")
    Call<ForgotPasswordResponse> getForgotPassword(@Field("UserName") String username);

    /**
     * TransId and Number identify the transaction in dispute; the reply is read as
     * RaisedTicketResponse.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetDisputeRaised")
    Call<RaisedTicketResponse> GetDisputeRaised(@Field("UserName") String username,
                                                @Field("Password") String password,
                                                @Field("TransId") String transid,
                                                @Field("Number") String number);

    @FormUrlEncoded
    @POST("UserService/GetUserNews")
    Call<UserNewsResponse> GetUserNews(@Field("UserName") String username,
                                       @Field("Password") String password);

    /**
     * Sends every profile field on each call; a null argument drops that field from the form.
     */
    @FormUrlEncoded
    @POST("UserService/GetUpdatesUser")
    Call<UpdateUserResponse> GetUpdatesUser(@Field("UserName") String username,
                                            @Field("Password") String password,
                                            @Field("OwnerName") String ownername,
                                            @Field("FirmName") String firmname,
                                            @Field("EmailId") String email,
                                            @Field("Address") String address,
                                            @Field("City") String city,
                                            @Field("State") String state,
                                            @Field("PanCard") String pancard);

    /**
     * Returns the AEPS bank list as a single AEPSBankResponse object, unlike the getAllBankName
     * overloads, which read a list.
     */
    @POST("DmtWDServices/BankNameList")
    Call<AEPSBankResponse> getAEPSBankList(@Body HashMap<String, String> user);

    /**
     * Reads the reply as RemitterValidateResponse like getRemitterRecipients, but posts under the
     * Domesticrestapi prefix.
     */
    @POST("Domesticrestapi/RemitterValidate")
    Call<RemitterValidateResponse> getBeneficiaryData(@Body HashMap<String, String> user);

    @POST("ApiSupportServices/RaiseComplain")
    Call<RaiseComplainResponse> RaiseComplain(@Body HashMap<String, String> user);

    /**
     * Takes a typed CreateSchemeRequest in place of a map.
     */
    @POST("ApiSupportServices/CreateScheme")
    Call<CreateSchemeResponse> CreateScheme(@Body CreateSchemeRequest createSchemeRequest);

    @POST("ApiSupportServices/FindChildUserName")
    Call<FindUsernameResponse> FindChildUserName(@Body HashMap<String, String> user);

    @POST("Reports/TransactionReport")
    Call<GetTransactionResponse> getMyTransactions(@Body HashMap<String, String> user);

    @POST("DomesticPayapi/RemitterRegistration")
    Call<CreateRemitterResponse> createRemitter(@Body HashMap<String, String> user);

    @POST("DomesticPayapi/RecipientRegistration")
    Call<CreateBeneficiaryResponse> addBeneficiaryService(@Body HashMap<String, String> user);

    /**
     * Shares RemoveRecipientResponse with confirmRemoveRecipient, which posts to
     * Domesticrestapi/ConfirmRemoveRecipient.
     */
    @POST("Domesticrestapi/RemoveRecipient")
    Call<RemoveRecipientResponse> removeRecipient(@Body HashMap<String, String> user);

    /**
     * Reads the OTP reply as RemitterOtpResponse from DomesticPayapi/RemitterSendOtp.
     */
    @POST("DomesticPayapi/RemitterSendOtp")
    Call<RemitterOtpResponse> getsendOTPMoneyArt(@Body HashMap<String, String> user);


    @POST("Domesticrestapi/ConfirmRemoveRecipient")
    Call<RemoveRecipientResponse> confirmRemoveRecipient(@Body HashMap<String, String> user);

    @POST("Reports/CommissionReport")
    Call<CommisionEarn> getMyCommision(@Body HashMap<String, String> user);

    /**
     * The payment transfer and payment load reports both read their replies as
     * PaymentLoadResponse.
     */
    @POST("Reports/PaymentTransferReport")
    Call<PaymentLoadResponse> getPaymentTransferReport(@Body HashMap<String, String> user);

    /**
     * The reply is a top-level JSON array, read as List<GetBankResponse>.
     */
    @POST("UserService/PaymentRequestBank")
    Call<List<GetBankResponse>> getbankList(@Body HashMap<String, String> user);


    @POST("Reports/PaymentLoadReport")
    Call<PaymentLoadResponse> getPaymentLoadReport(@Body HashMap<String, String> user);

    @POST
    Call<OtpSentResponse> getForgotTpin(@Url String url);

    /**
     * Posts to BillFetch and reads the reply as GetBillResponse; payBBPSBillURL below posts the
     * payment to BillPayment.
     */
    @POST("Recharge/BillFetch")
    Call<GetBillResponse> validateUtilityBill(@Body HashMap<String, String> user);

    @POST("Recharge/BillPayment")
    Call<BBPSBillResponse> payBBPSBillURL(@Body HashMap<String, String> user);

    /**
     * Reads the complaint report as TicketReportResponse.
     */
    @POST("Reports/RaiseComplainReport")
    Call<TicketReportResponse> ticketreport(@Body HashMap<String, String> user);

    @POST("reports/StatementReport")
    Call<GetStatementReport> getStatementReport(@Body HashMap<String, String> user);

    /**
     * Posts the map to Authentication/VerificationRequest and reads VerificationResponse.
     */
    @POST("Authentication/VerificationRequest")
    Call<VerificationResponse> VerificationRequest(@Body HashMap<String, String> user);
}
