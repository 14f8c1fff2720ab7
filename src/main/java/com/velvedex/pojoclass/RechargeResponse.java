package com.velvedex.pojoclass;

/**
 * The same status reply as com.velvedex.RechargeResponse.RechargeResponse.
 */
public class RechargeResponse extends com.velvedex.RechargeResponse.RechargeResponse {
}
