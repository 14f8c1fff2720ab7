/*
 * Has no fields or methods, so nothing is read into an instance.
 */
package com.velvedex.pojo.dthpojo.dthspecialplan;

public class DTHSPlanResData {
}
