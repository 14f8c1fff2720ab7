/*
 * Adds nothing to OtpSentResponse, so it reads only its StatusCode and Message.
 */
package com.velvedex.pojoclass;

public class ChangePasswordResponse extends OtpSentResponse {
}
