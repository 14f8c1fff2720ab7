/*
 * Delete-beneficiary reply; it adds nothing to the fields of RechargeResponse.
 */
package com.velvedex.money_transfer_ez.pojo;

import com.velvedex.RechargeResponse.RechargeResponse;

public class MoneyDeleteRecipientEkoEasyPay extends RechargeResponse {
}
