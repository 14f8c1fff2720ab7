/*
 * Retrofit declarations for the money transfer endpoints under EasyPay/. Each method is a
 * form-encoded POST whose path is resolved against the base URL of the Retrofit instance that
 * creates it. Its Call does nothing until it is executed or enqueued. Every request starts with
 * UserName and Password fields, followed by the mobile number or transaction reference the step
 * concerns. Each reply is parsed into the model named in the return type, and several steps share
 * a model, such as the resend and verify OTP calls or the three transaction-reference calls.
 */
package com.velvedex.money_transfer_ez.help;

import com.velvedex.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.velvedex.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.velvedex.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.velvedex.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.velvedex.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.velvedex.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.velvedex.money_transfer_ez.pojo.history.EkoMoneyHistoryEasy_Pay;
import com.velvedex.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.velvedex.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.velvedex.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;
import com.velvedex.money_transfer_ez.pojo.refund_otp.RefundOTPEasy_Pay;
import com.velvedex.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceCallApi {

    /**
     * Sends the sender's mobile number; the reply model keeps only Remarks.
     */
    @FormUrlEncoded
    @POST("EasyPay/LoginDetails")
    Call<MoneyEzCheckCustomervalid> getLoginDetails_EasyPay(@Field("UserName") String username,
                                                            @Field("Password") String password,
                                                            @Field("MobileNumber") String mobileNumber);

    /**
     * Same fields as the login details call, but the reply keeps Remarks and a Data string.
     */
    @FormUrlEncoded
    @POST("EasyPay/CheckBalance")
    Call<MoneyEzCheckCustomerBal> getLogin_CheckBalanace_EasyPay(@Field("UserName") String username,
                                                                 @Field("Password") String password,
                                                                 @Field("MobileNumber") String mobileNumber);

    /**
     * Creates a customer from a first name and a mobile number; the reply adds an ErrorCode to
     * Status, Remarks and Data.
     */
    @FormUrlEncoded
    @POST("EasyPay/AddNewCustomer")
    Call<MoneyEzAddCustomer> addNewCustomer_Easy_Pay(@Field("UserName") String username,
                                                     @Field("Password") String password,
                                                     @Field("FirstName") String firstName,
                                                     @Field("MobileNumber") String mobileNumber);

    /**
     * Resend and verify both carry RefId, and both replies parse into MoneyEzVerifyCustomer.
     */
    @FormUrlEncoded
    @POST("EasyPay/ResendOTP")
    Call<MoneyEzVerifyCustomer> resendOTP_Easy_Pay(@Field("UserName") String username,
                                                   @Field("Password") String password,
                                                   @Field("MobileNumber") String mobileNumber,
                                                   @Field("RefId") String refId);

    /**
     * The OTP goes with the same RefId field that the resend call uses, and the mobile names the
     * customer.
     */
    @FormUrlEncoded
    @POST("EasyPay/VerifyCustomer")
    Call<MoneyEzVerifyCustomer> verifyCustomer_Easy_Pay(@Field("UserName") String username,
                                                        @Field("Password") String password,
                                                        @Field("MobileNumber") String mobileNumber,
                                                        @Field("OTP") String otp,
                                                        @Field("RefId") String refId);

    /**
     * Needs only the credentials and the sender's mobile.
     */
    @FormUrlEncoded
    @POST("EasyPay/BeneficiaryList")
    Call<RecipientDetailsEzmoney> getBeneficaryList_Easy_Pay(@Field("UserName") String username,
                                                             @Field("Password") String password,
                                                             @Field("MobileNumber") String mobileNumber);

    /**
     * FromDate and ToDate are sent as given, in whatever format the caller builds. The reply's
     * Data is a list of EkoMoneyData rows.
     */
    @FormUrlEncoded
    @POST("EasyPay/MoneyHistory")
    Call<EkoMoneyHistoryEasy_Pay> getMoneyHistory_Easy_Pay(@Field("UserName") String username,
                                                           @Field("Password") String password,
                                                           @Field("MobileNumber") String mobileNumber,
                                                           @Field("FromDate") String fromDate,
                                                           @Field("ToDate") String toDate);

    /**
     * A beneficiary is addressed by mobile plus BeneficiaryCode; the reply carries only the
     * RechargeResponse fields.
     */
    @FormUrlEncoded
    @POST("EasyPay/DeleteBeneficiary")
    Call<MoneyDeleteRecipientEkoEasyPay> getDelete_Bene_EasyPay(@Field("UserName") String username,
                                                                @Field("Password") String password,
                                                                @Field("MobileNumber") String mobileNumber,
                                                                @Field("BeneficiaryCode") String beneficiaryCode);

    /**
     * Sends an account number and IFSC for the given mobile; the reply reuses the RechargeResponse
     * fields.
     */
    @FormUrlEncoded
    @POST("EasyPay/ValidateBeneficiary")
    Call<AccountVeryfyEz> validateBeneficiary_Easy_Pay(@Field("UserName") String username,
                                                       @Field("Password") String password,
                                                       @Field("MobileNumber") String mobileNumber,
                                                       @Field("AccountNumber") String accountNumber,
                                                       @Field("IFSC") String ifsc);

    /**
     * The only call that sends nothing but credentials; its Data is the list of MasterIFSCData
     * bank entries.
     */
    @FormUrlEncoded
    @POST("EasyPay/MasterIfsc")
    Call<MasterIfsc> GetMasterIfscEzPay(@Field("UserName") String username,
                                        @Field("Password") String password);

    /**
     * Sends the account, its IFSC and the beneficiary's name and mobile under the sender's mobile.
     * The reply reports through ResponseStatus rather than Status.
     */
    @FormUrlEncoded
    @POST("EasyPay/AddBeneficiary")
    Call<AddBeneEz> addBeneficaryEko_EasyPay(@Field("UserName") String username,
                                             @Field("Password") String password,
                                             @Field("MobileNumber") String mobileNumber,
                                             @Field("AccountNumber") String accountNumber,
                                             @Field("IFSC") String ifsc,
                                             @Field("BeneficiaryName") String beneficiaryName,
                                             @Field("BeneficiaryMobile") String beneficiaryMobile);

    /**
     * All ten values, Amount included, go as strings. The beneficiary is named both by its code
     * and by name, account and IFSC, and the TPIN is sent alongside.
     */
    @FormUrlEncoded
    @POST("EasyPay/TransferMoney")
    Call<MoneyTransferEkoEasy_Pay> transferMoney_Easy_Pay_bulk(@Field("UserName") String username,
                                                               @Field("Password") String password,
                                                               @Field("MobileNumber") String mobileNumber,
                                                               @Field("BeneficiaryCode") String beneficiaryCode,
                                                               @Field("Amount") String amount,
                                                               @Field("TransferType") String transferType,
                                                               @Field("BeneficiaryName") String beneficiaryName,
                                                               @Field("AccountNumber") String accountNumber,
                                                               @Field("IFSC") String ifsc,
                                                               @Field("TPIN") String tpin);

    /**
     * This call and both refund calls key on TranRefNo and share RefundOTPEasy_Pay as their reply.
     */
    @FormUrlEncoded
    @POST("EasyPay/CheckTransactionStatus")
    Call<RefundOTPEasy_Pay> checkTrransactionStatus_Easy_Pay(@Field("UserName") String username,
                                                             @Field("Password") String password,
                                                             @Field("TranRefNo") String tranRefNo);

    @FormUrlEncoded
    @POST("EasyPay/RefundOTP")
    Call<RefundOTPEasy_Pay> getRefundOTP_Easy_Pay(@Field("UserName") String username,
                                                  @Field("Password") String password,
                                                  @Field("TranRefNo") String tranRefNo);

    /**
     * Sends Tid and the entered OTP along with TranRefNo.
     */
    @FormUrlEncoded
    @POST("EasyPay/VerifyRefundOTP")
    Call<RefundOTPEasy_Pay> verifyOTPForRefundTransaction_Easy_Pay(@Field("UserName") String username,
                                                                   @Field("Password") String password,
                                                                   @Field("TranRefNo") String tranRefNo,
                                                                   @Field("Tid") String tid,
                                                                   @Field("OTP") String otp);
}
