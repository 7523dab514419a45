package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Stand-in for the HMS JosAppsClient (com.huawei.hms:base): initialising the app's HMS services
 * succeeds, as nothing else is set up here.
 */
public class JosAppsClient {

    JosAppsClient() {
    }

    public Task<Void> init(AppParams appParams) {
        return Tasks.fromResult(null);
    }
}
