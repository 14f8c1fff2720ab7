/*
 * Declares no members, so an instance carries no values.
 */
package com.velvedex.pojoclass;

public class GetOperatorByNum {
}
