package com.dorbeza.nongbabi.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.dorbeza.nongbabi.app.AppConfig;

/**
 * One shared OSS client for uploads. The endpoint is AppConfig.END_POINT with path-style access
 * (bucket in the path), and the key pair comes from the system properties nongbabi.oss.keyId and
 * nongbabi.oss.keySecret.
 */
public class OssClientProvider {

    private static OSS ossClient;

    public static synchronized OSS getOssClient(Context context) {
        if (ossClient == null) {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty("nongbabi.oss.keyId", "nongbabi"),
                    System.getProperty("nongbabi.oss.keySecret", "nongbabi"));
            ClientConfiguration conf = new ClientConfiguration();
            conf.setPathStyleAccessEnable(true);
            ossClient = new OSSClient(context.getApplicationContext(), AppConfig.END_POINT, credentialProvider, conf);
        }
        return ossClient;
    }
}
