/*
 * A test screen for Huawei Health Kit access with two buttons. One shows a toast to confirm that
 * taps register. The other asks the Health Kit settings controller for an authorization intent
 * covering the listed read scopes plus year-long history access. It then launches that intent for
 * a result.
 */
package com.elletor.hoorooplay

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.elletor.huawei.R

class TestHealthKitAc : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_test_health_kit)

        findViewById<Button>(R.id.btToast).setOnClickListener {
            Toast.makeText(this, "这里是点击吐司", Toast.LENGTH_SHORT).show()
        }


        // 用来指定数据读写的权限。
        val scopeLogicList = arrayOf(
            // 读取计步数据的权限。
            "https://www.huawei.com/healthkit/step.read",
            // 读取身高体重数据的权限。
            "https://www.huawei.com/healthkit/heightweight.read",
            // 读取实时心率数据的权限。
            "https://www.huawei.com/healthkit/heartrate.read",
            // 读取运动记录数据的权限。
            "https://www.huawei.com/healthkit/activityrecord.read",
            // 读取卡路里消耗数据的权限。
            "https://www.huawei.com/healthkit/calories.read",
            // 读取睡眠数据的权限。
            "https://www.huawei.com/healthkit/sleep.read",
            // 读取血氧饱和度的权限。
            "https://www.huawei.com/healthkit/oxygensaturation.read",
            // 读取距离数据的权限。
            "https://www.huawei.com/healthkit/distance.read",
            // 读取活动数据的权限。
            "https://www.huawei.com/healthkit/activity.read",
            // 读取一年内历史数据的权限。
            "https://www.huawei.com/healthkit/historydata.open.year",
        )

        findViewById<Button>(R.id.btRequest).setOnClickListener {
            HuaweiHiHealth.getSettingController(this)
                .requestAuthorizationIntent(
                    scopeLogicList, true
                )
                .apply {
                    // The intent is the one returned by requestAuthorizationIntent; its outcome
                    // comes back to onActivityResult under request code 100.
                    startActivityForResult(this, 100)
                }
        }

    }
}
