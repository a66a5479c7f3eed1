// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.SDKOptions (fields an app config sets).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
}
