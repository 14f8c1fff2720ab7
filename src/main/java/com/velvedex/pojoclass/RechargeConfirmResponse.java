package com.velvedex.pojoclass;

public class RechargeConfirmResponse {
}
