// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message) SubAliasStatus: the status of
// an alias subscription (the app reads nothing of it).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
