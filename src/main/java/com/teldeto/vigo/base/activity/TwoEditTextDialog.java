/*
 * Shows an AlertDialog with name and phone fields, prefilled from the arguments, and hands the
 * trimmed values to a callback only once they pass validation. Both fields must be non-empty after
 * trimming. The phone must either match the stored "shop_tel" value or pass
 * PhoneUtil.checkTelPhoneNo. When a check fails, a short toast appears and the dialog stays open;
 * success closes it.
 */
package com.teldeto.vigo.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.PhoneUtil;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;

/**
 * 弹出输入框
 */
public class TwoEditTextDialog {
    TwoEditTextResultImpl twoEditTextResultImpl;

    public void showDialog(Context context, String nameSteing, String phoneStr, TwoEditTextResultImpl twoEditTextResultImpl1){
        // Null prefills become "" so that setText and the length used for the cursor position
        // below have a value.
        if(nameSteing==null){
            nameSteing="";
        }
        if(phoneStr==null){
            phoneStr="";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.two_edittext_dialog, null);
        final EditText nameEt = (EditText) view.findViewById(R.id.name_dialog);
        final EditText phoneEt = (EditText) view.findViewById(R.id.phone_dialog);
        nameEt.setText(nameSteing);
        phoneEt.setText(phoneStr);
        // Puts the cursor at the end of the prefilled name.
        nameEt.setSelection(nameSteing.length());
        builder.setView(view);
        // Placeholder; this listener is replaced after show(). The negative button keeps
        // AlertDialog's default behaviour of closing the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // getButton only returns the button once the dialog has been shown, so the listener swap
        // has to come after show().
        final   AlertDialog dialog = builder.show();
        // Replaces the default listener so the dialog stays open on invalid input
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameString = nameEt.getText().toString().trim();
                if (nameString.length() == 0) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String phoneString = phoneEt.getText().toString().trim();
                if (phoneString.length() == 0) {
                    Toast.makeText(context, "请输入电话号码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
               SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil(context);
                String shopTel=sharedPreferencesUtil.getAttribute("shop_tel");
                // A phone equal to the stored shop number is accepted even if checkTelPhoneNo
                // would reject it; if shopTel is null, equals returns false and the format check
                // decides.
                if(phoneString.length()>0&&!phoneString.equals(shopTel)&&!PhoneUtil.checkTelPhoneNo(phoneString)){
                    Toast.makeText(context, "请输入正确的电话", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The callback gets the trimmed name first and the phone second.
                if(twoEditTextResultImpl1!=null){
                    twoEditTextResultImpl1.result(nameString,phoneString);
                }
                dialog.dismiss();
            }
        });
    }



    public  interface   TwoEditTextResultImpl{
        public void result(String editText1,String editText2);
    }
}
