package com.velvedex.pojoclass;

public class OperatorResponse {
}
