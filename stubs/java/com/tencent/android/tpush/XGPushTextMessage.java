// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush) XGPushTextMessage: a
// pass-through message (the app reads nothing of it).
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
