/*
 * Declares no fields or methods, so every instance holds no values.
 */
package com.velvedex.pojo.dthpojo.dthcustinfo;

public class DthCustInfo {
}
