/*
 * A type with no fields or methods, so an instance has no data.
 */
package com.velvedex.pojoclass;

public class DTHInfoResponse {
}
