/*
 * Adds nothing to OtpSentResponse, so Gson fills only the parent's fields.
 */
package com.velvedex.pojoclass;

public class VerificationResponse extends OtpSentResponse {
}
