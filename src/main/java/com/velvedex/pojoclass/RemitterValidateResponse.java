/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.velvedex.pojoclass;

public class RemitterValidateResponse {
}
