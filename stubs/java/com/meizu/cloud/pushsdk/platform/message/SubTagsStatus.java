// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.platform.message) SubTagsStatus: the status of
// a tag subscription (the app reads nothing of it).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
