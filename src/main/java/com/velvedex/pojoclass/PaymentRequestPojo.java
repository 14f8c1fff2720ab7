/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.velvedex.pojoclass;

public class PaymentRequestPojo {

}
