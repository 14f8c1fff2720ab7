/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.velvedex.requestspojo;

public class MoneyRequestResponse {
}
