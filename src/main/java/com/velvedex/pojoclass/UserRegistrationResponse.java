/*
 * Adds nothing to OtpSentResponse; ProfileApiService.UserRegistration returns it.
 */
package com.velvedex.pojoclass;

public class UserRegistrationResponse extends OtpSentResponse {
}
