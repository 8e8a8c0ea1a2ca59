// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message) PushSwitchStatus: the status of
// the push switch (the app reads nothing of it).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
