// Stands in for Huawei's com.huawei.hms.mlsdk.card.icr.cloud.MLRemoteIcrAnalyzer, which sends the
// card image to Huawei's cloud OCR service (needs an HMS account key). That service cannot be had
// here, so every analysis fails as an unreachable service does.
package com.huawei.hms.mlsdk.card.icr.cloud;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLRemoteIcrAnalyzer {
    private final MLRemoteIcrAnalyzerSetting setting;

    public MLRemoteIcrAnalyzer(MLRemoteIcrAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLIdCard> asyncAnalyseFrame(MLFrame frame) {
        return Task.call(() -> {
            throw new IOException("the ID-card cloud service is not reachable");
        });
    }

    public void stop() throws IOException {
    }
}
