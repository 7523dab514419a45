package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Stand-in for the Wear Engine AuthClient (com.huawei.hms:wearengine). The permission screen of
 * the HUAWEI Health app is not here; a request is granted at once with all the permissions asked
 * for (the watch itself stays out of reach until one is connected).
 */
public class AuthClient {

    public AuthClient() {
    }

    public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
        callback.onOk(permissions.clone());
        return Tasks.fromResult(null);
    }
}
