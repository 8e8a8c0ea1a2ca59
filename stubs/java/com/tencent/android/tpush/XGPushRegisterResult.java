// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush) XGPushRegisterResult: the
// result of a registration (the app reads nothing of it).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
