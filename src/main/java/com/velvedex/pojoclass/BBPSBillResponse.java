/*
 * Adds nothing to OtpSentResponse, so it reads only StatusCode and Message.
 */
package com.velvedex.pojoclass;

public class BBPSBillResponse extends OtpSentResponse {
}
