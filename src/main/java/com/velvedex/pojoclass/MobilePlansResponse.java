/*
 * Adds no members to MobileROfferResponse, so it reads that type's fields.
 */
package com.velvedex.pojoclass;

import com.velvedex.pojo.mobile_roffer.MobileROfferResponse;

public class MobilePlansResponse extends MobileROfferResponse {
}
