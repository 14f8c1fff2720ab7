/*
 * Has the same shape as com.velvedex.RechargeResponse.RechargeResponse and adds no members.
 */
package com.velvedex.pojoclass;

public class RechargeConfirmResponse extends com.velvedex.RechargeResponse.RechargeResponse {
}
