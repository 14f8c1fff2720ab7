/*
 * No fields or methods are declared, so an instance holds nothing.
 */
package com.velvedex.pojo.operation;

public class OperatorWithCircleResponse {
}
