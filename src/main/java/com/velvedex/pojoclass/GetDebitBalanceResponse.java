/*
 * Adds no members to WalletDebitOTPResponse, so it has the same fields.
 */
package com.velvedex.pojoclass;

public class GetDebitBalanceResponse extends WalletDebitOTPResponse {
}
