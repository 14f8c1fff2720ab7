/*
 * Adds no members to UserNewsResponse, so it reads the same fields.
 */
package com.velvedex.pojoclass;

public class GetNewsResponse extends UserNewsResponse {
}
