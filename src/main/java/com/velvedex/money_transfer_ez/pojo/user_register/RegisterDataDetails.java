/*
 * A type with no fields or methods, so an instance carries no data.
 */
package com.velvedex.money_transfer_ez.pojo.user_register;

public class RegisterDataDetails {
}
