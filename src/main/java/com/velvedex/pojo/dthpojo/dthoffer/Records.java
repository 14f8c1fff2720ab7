/*
 * A type with no members, so an instance carries no data at all.
 */
package com.velvedex.pojo.dthpojo.dthoffer;

public class Records {
}
