// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.notification) PushNotificationBuilder:
// what a receiver may set before a notification is shown (the app sets nothing).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
