// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message) UnRegisterStatus: the status of
// an unregistration (the app reads nothing of it).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
