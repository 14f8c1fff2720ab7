package com.velvedex.pojo.mobileplan;

public class MobilePlanResponse {
}
