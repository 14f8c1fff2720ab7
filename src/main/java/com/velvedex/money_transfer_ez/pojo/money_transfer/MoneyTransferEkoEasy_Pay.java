/*
 * Transfer reply; all its fields come unchanged from WalletDebitOTPResponse.
 */
package com.velvedex.money_transfer_ez.pojo.money_transfer;

import com.velvedex.pojoclass.WalletDebitOTPResponse;

public class MoneyTransferEkoEasy_Pay extends WalletDebitOTPResponse {
}
