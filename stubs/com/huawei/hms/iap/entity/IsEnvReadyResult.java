package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP IsEnvReadyResult (com.huawei.hms:iap): the answer of isEnvReady,
 * which the stand-in gives as ready.
 */
public class IsEnvReadyResult {
}
