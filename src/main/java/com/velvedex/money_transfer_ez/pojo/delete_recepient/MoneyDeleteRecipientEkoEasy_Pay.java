package com.velvedex.money_transfer_ez.pojo.delete_recepient;

import com.velvedex.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;

/**
 * The delete-beneficiary reply under the name the delete event carries.
 */
public class MoneyDeleteRecipientEkoEasy_Pay extends MoneyDeleteRecipientEkoEasyPay {
}
