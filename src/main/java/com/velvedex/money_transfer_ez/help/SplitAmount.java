package com.velvedex.money_transfer_ez.help;

/**
 * One part of a split transfer: its amount, status ("Pending", "Failure", "Success", ...),
 * transaction ID ("0" while it has none) and whether its progress bar shows.
 */
public class SplitAmount {

    private final int amount;
    private final String status;
    private final String transactionID;
    private final boolean progressShown;

    public SplitAmount(int amount, String status, String transactionID, boolean progressShown) {
        this.amount = amount;
        this.status = status;
        this.transactionID = transactionID;
        this.progressShown = progressShown;
    }

    public int getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public boolean isProgressShown() {
        return progressShown;
    }
}
