/*
 * Has no fields or methods, so an instance holds no data.
 */
package com.velvedex.pojoclass;

public class OperatorList {
}
