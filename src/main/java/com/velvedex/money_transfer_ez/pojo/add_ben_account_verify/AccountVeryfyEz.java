/*
 * Account validation reply; all its fields come unchanged from RechargeResponse.
 */
package com.velvedex.money_transfer_ez.pojo.add_ben_account_verify;

import com.velvedex.RechargeResponse.RechargeResponse;

public class AccountVeryfyEz extends RechargeResponse {
}
