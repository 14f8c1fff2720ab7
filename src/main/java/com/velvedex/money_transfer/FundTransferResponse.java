package com.velvedex.money_transfer;

/**
 * Only a response type of ApiInterface; no member of it is read.
 */
public class FundTransferResponse {
}
