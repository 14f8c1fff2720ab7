/*
 * Wraps one MoneyDeleteRecipientEkoEasy_Pay reply in an event object. The constructor stores it
 * without checks and the getter returns that same reference, so a null passes straight through.
 */
package com.velvedex.money_transfer_ez;

import com.velvedex.money_transfer_ez.pojo.delete_recepient.MoneyDeleteRecipientEkoEasy_Pay;

public class MoneyEzMoneyTransferDeleteEkoEvent {
    public MoneyDeleteRecipientEkoEasy_Pay getMoneyDeleteRecipientEko() {
        return moneyDeleteRecipientEko;
    }

    MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko;

    public MoneyEzMoneyTransferDeleteEkoEvent(MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko)
    {
        this.moneyDeleteRecipientEko=moneyDeleteRecipientEko;
    }
}
