/*
 * Four Robolectric tests of SupplierManageActivity_ as the SUPPLIER_PHONE account, each choosing
 * its tab through "selectType". They cover the commodity list, booking and then shipping an order
 * with a scanned tracking number, reprinting to a chosen printer box, and the dynamics list. They
 * read back either the ShopServer's rows or a request body captured by a handler registered with
 * server.on. RecyclerView rows are reached only after measure and layout. Chained dialogs are each
 * taken from ShadowDialog.getLatestDialog after the click that opens them.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import com.teldeto.vigo.R;
import com.teldeto.vigo.StandIn;
import com.teldeto.vigo.zbar.CaptureBarCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierManageActivityTest {

    @Test
    public void commodityTabListsTheSuppliersCommoditiesOnSale() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierManageActivity_ activity = StandIn.open(SupplierManageActivity_.class, "selectType", "2");

        RecyclerView list = activity.findViewById(R.id.commodityRV);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        server.stop();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("商品管理", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.commodityName)).getText().toString().startsWith("沃柑"));
        assertTrue(StandIn.shows(list.getChildAt(1), "2099-01-01起 开始调价")); // 百香果's waiting price adjustment
    }

    @Test
    public void bookedOrderIsShippedWithAScannedTrackingNumber() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierManageActivity_ activity = StandIn.open(SupplierManageActivity_.class, "selectType", "1");
        RecyclerView list = activity.findViewById(R.id.orderRV);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // To-print tab: book a pickup with 中通 for the paid order.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.printingBtn).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        ((RadioGroup) booking.findViewById(R.id.logisticsChoiceLL)).getChildAt(1).performClick();
        booking.findViewById(R.id.okBtn).performClick();
        // okBtn opens a further dialog, which becomes the latest one, and its commomSubmit
        // completes the booking. The wait below is for the "预约成功" toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.commomSubmit).performClick();
        StandIn.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        // Printed tab: supplement the tracking number, scanned from a barcode.
        ((RadioButton) activity.findViewById(R.id.commpage2)).setChecked(true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildAt(0).findViewById(R.id.supplementBtn).isShown());
        list.getChildAt(0).findViewById(R.id.supplementBtn).performClick();
        Dialog supplement = ShadowDialog.getLatestDialog();
        supplement.findViewById(R.id.scanCodeImg).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scan intent is replayed into a real CaptureBarCodeActivity, so its decode and
        // setResult run without a camera.
        CaptureBarCodeActivity scanner = Robolectric.buildActivity(CaptureBarCodeActivity.class, scan).setup().get();
        BitMatrix bars = new Code128Writer().encode("ZTO7788990011", BarcodeFormat.CODE_128, 400, 80);
        Bitmap frame = Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888);
        // The Code 128 matrix is painted one pixel at a time, a set bit black and a clear bit
        // white, so the 400 by 80 bitmap carries the bars that decode reads.
        for (int x = 0; x < 400; x++) for (int y = 0; y < 80; y++) frame.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
        scanner.decode(frame);
        // The scanner's result intent is delivered to the activity under the scan request, as the
        // framework would do after the scanner finishes.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        supplement.findViewById(R.id.okBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commomSubmit).performClick();
        StandIn.waitFor(() -> "补录成功".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();

        // Index 2 is the third row of the "orders" table as stored. The test takes that row to be
        // the order it booked and shipped.
        JsonObject info = server.table("orders").get(2).getAsJsonObject().getAsJsonObject("orderInfo");
        assertEquals("ZTO7788990011", ShopServer.str(info, "trackingNumber"));
        assertEquals("中通快递", ShopServer.str(info, "companyName"));
        assertEquals("3", ShopServer.str(info, "status"));
    }

    @Test
    public void reprintSendsTheChosenBox() throws Exception {
        ShopServer server = StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        JsonObject box = new JsonObject();
        box.addProperty("printerBoxName", "前台盒子");
        box.addProperty("printerBoxCode", "BOX01");
        JsonObject printer = new JsonObject();
        printer.addProperty("userCode", StandIn.SELLER_CODE);
        printer.add("boxList", new JsonArray());
        printer.getAsJsonArray("boxList").add(box);
        server.insert("printers", printer);
        // Both properties are added to the JsonObject that StandIn.order returns for
        // "201912030001", before the activity opens and loads its list.
        StandIn.order("201912030001").addProperty("printMark", "Y"); // printed by the agreement express method
        StandIn.order("201912030001").addProperty("expressAgreementMethod", "2");
        // A one-element array lets the lambda below store the request body, because a lambda can
        // capture only effectively final locals.
        JsonObject[] sent = {null};
        // The patchOrder handler keeps the request data and answers with ShopServer.ok(null), so
        // the test can check the printerBoxName the reprint sent.
        server.on("/system/expressDelivery/patchOrder", r -> {
            sent[0] = r.data();
            return ShopServer.ok(null);
        });
        SupplierManageActivity_ activity = StandIn.open(SupplierManageActivity_.class, "selectType", "1");
        ((RadioButton) activity.findViewById(R.id.commpage2)).setChecked(true);
        RecyclerView list = activity.findViewById(R.id.orderRV);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.printBtn).performClick();
        // The box choice appears as an AlertDialog some time after the click, so the wait polls
        // until the latest dialog is of that type.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work still pending after the positive button. Only then
        // does the next getLatestDialog return the dialog that follows.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.commomSubmit).performClick();
        StandIn.waitFor(() -> sent[0] != null);
        assertEquals("前台盒子", ShopServer.str(sent[0], "printerBoxName"));
    }

    @Test
    public void dynamicsTabShowsPostsUnderTheirDay() throws Exception {
        StandIn.start();
        StandIn.loginAs(StandIn.SUPPLIER_PHONE, StandIn.PASSWORD);
        SupplierManageActivity_ activity = StandIn.open(SupplierManageActivity_.class, "selectType", "3");
        // The tab is checked by text alone: a post's content first, then its day heading, both
        // searched within dynamicLL by StandIn.shows.
        StandIn.waitFor(() -> StandIn.shows(activity.findViewById(R.id.dynamicLL), "沃柑新季上市"));
        assertTrue(StandIn.shows(activity.findViewById(R.id.dynamicLL), "0112月"));
    }
}
