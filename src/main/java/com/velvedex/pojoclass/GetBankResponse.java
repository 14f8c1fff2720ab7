package com.velvedex.pojoclass;

public class GetBankResponse {
}
