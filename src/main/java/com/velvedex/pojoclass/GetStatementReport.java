/*
 * A type with no fields or methods, so nothing is held.
 */
package com.velvedex.pojoclass;

public class GetStatementReport {
}
