/*
 * No fields or methods are present, so an instance holds no data.
 */
package com.velvedex.pojoclass;

public class GetTransactionResponse {
}
