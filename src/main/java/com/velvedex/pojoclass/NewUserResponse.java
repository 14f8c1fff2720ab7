/*
 * A type with no members, so an instance carries nothing.
 */
package com.velvedex.pojoclass;

public class NewUserResponse {
}
