package com.velvedex.pojoclass;

import com.velvedex.RechargeResponse.RechargeResponse;

/**
 * The reply to adding a beneficiary: "Status" ("Success" when added) and "Remarks".
 */
public class CreateBeneficiaryResponse extends RechargeResponse {
}
