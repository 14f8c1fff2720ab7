/*
 * One payment load row: order id, date and time, amount, transaction type, the credited and
 * debited users, opening and closing balances, and remarks, each read as text from its JSON key. A
 * key left out of the row leaves its field null.
 */
package com.velvedex.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLoadData {

    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("TxnDate")
    @Expose
    private String txnDate;
    @SerializedName("TxnTime")
    @Expose
    private String txnTime;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * TransactionType is free text here, and no set of allowed values is checked.
     */
    @SerializedName("TransactionType")
    @Expose
    private String transactionType;
    @SerializedName("CreditUser")
    @Expose
    private String creditUser;
    @SerializedName("DebitUser")
    @Expose
    private String debitUser;
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;
    /**
     * The JSON key is ClosingBalnce, and the field and getter use that same spelling. Changing the
     * SerializedName value would stop this field from being filled.
     */
    @SerializedName("ClosingBalnce")
    @Expose
    private String closingBalnce;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getOrderId() {
        return orderId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public String getDebitUser() {
        return debitUser;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalnce() {
        return closingBalnce;
    }

    public String getRemarks() {
        return remarks;
    }
}
