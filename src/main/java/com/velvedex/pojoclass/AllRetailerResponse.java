/*
 * A type without members, so an instance carries no data.
 */
package com.velvedex.pojoclass;

public class AllRetailerResponse {
}
