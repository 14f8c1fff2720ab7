/*
 * Inherits StatusCode and Message from OtpSentResponse and adds nothing.
 */
package com.velvedex.pojoclass;

public class CreateSchemeResponse extends OtpSentResponse {
}
