package com.velvedex.pojoclass;

public class PaymentRequestResponse {
}
