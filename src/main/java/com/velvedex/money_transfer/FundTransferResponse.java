package com.velvedex.money_transfer;

import com.velvedex.RechargeResponse.RechargeResponse;

/**
 * The reply to a transfer: "Status" ("Success" when the money went) and "Remarks".
 */
public class FundTransferResponse extends RechargeResponse {
}
