/*
 * Adds no members to RechargeResponse, so it reads exactly that type's fields.
 */
package com.velvedex.money_transfer_ez.pojo.verify_customer;

import com.velvedex.RechargeResponse.RechargeResponse;

public class MoneyEzVerifyCustomer extends RechargeResponse {
}
