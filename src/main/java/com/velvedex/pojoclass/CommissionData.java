/*
 * Adds no members to CommisionResData, so rows carry exactly its fields.
 */
package com.velvedex.pojoclass;

import com.velvedex.money_transfer_ez.pojo.splitecommission.CommisionResData;

public class CommissionData extends CommisionResData {
}
