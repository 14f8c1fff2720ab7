/*
 * Reuses WalletDebitOTPResponse's three status fields and adds nothing.
 */
package com.velvedex.pojoclass;

public class WalletUserResponse extends WalletDebitOTPResponse {
}
