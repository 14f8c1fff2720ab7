package com.velvedex.pojo.mobileplan;

/**
 * A plan row of the same shape as TOPUP.
 */
public class G extends TOPUP {
}
