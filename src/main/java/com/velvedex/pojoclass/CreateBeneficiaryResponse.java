package com.velvedex.pojoclass;

public class CreateBeneficiaryResponse {
}
