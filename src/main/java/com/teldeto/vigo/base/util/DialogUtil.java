/*
 * Builds and immediately shows a loading dialog: it inflates a layout, starts a looping image
 * animation, sets the tip text from message and returns the dialog so the caller can dismiss it
 * later.
 */
package com.teldeto.vigo.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

public class DialogUtil {

	public static Dialog show(Context context, String title, String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);
		// The inner dialog_view container, not the inflated root v, becomes the dialog content
		// further down.
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView loadingImage = (ImageView) v.findViewById(R.id.img);// 获取圆形图片的id
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		Animation loadingAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);// 加载动画
		loadingImage.startAnimation(loadingAnimation);
		tipTextView.setText(message);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.newDialog);// 创建自定义样式dialog

		// A dim amount of 0 keeps the screen behind the dialog undimmed.
		loadingDialog.getWindow().setDimAmount(0f);

		loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		// The dialog is shown before returning; because back cannot cancel it, the caller must
		// keep the returned reference and dismiss it.
		loadingDialog.show();
		return loadingDialog;
	}
}
