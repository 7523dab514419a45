package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Stand-in for the HUAWEI update SDK ApkUpgradeInfo (com.huawei.hms:updatesdk): a new version on
 * offer; the update stand-in never offers one.
 */
public class ApkUpgradeInfo implements Serializable {
}
