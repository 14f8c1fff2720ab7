package com.velvedex.pojoclass;

public class RaiseComplainResponse {
}
