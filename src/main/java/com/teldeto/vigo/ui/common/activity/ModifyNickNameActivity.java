/*
 * Lets the user edit their nickname. init fills the field from the "user_info" JSON in shared
 * preferences and, half a second later, focuses the field with the cursor at the end and opens the
 * keyboard. The confirm button checks the text and hands a SendVO carrying the new user name to
 * ModifyUserNamePresenter; modifySuccess returns RESULT_OK and closes, while requestFailed shows
 * the error and leaves the screen open.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.common.ModifyUserNamePresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.view.common.ModifyUserInfoView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

// 用户昵称设置
@EActivity(R.layout.activity_modify_nick_name)
public class ModifyNickNameActivity  extends NewBaseActivity implements ModifyUserInfoView{

    @ViewById
    ImageButton headLeft;
    @ViewById
    EditText nickname;
    @ViewById
    TextView insureTV;
    @ViewById
    ImageView clearImg;

    ModifyUserNamePresenter modifyUserNamePresenter;

    SharedPreferencesUtil sp;


    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(ModifyNickNameActivity.this);
        // Expects "user_info" to hold a UserInfoVO JSON object; Gson returns null for null input,
        // and the next line would then throw.
        UserInfoVO userInfoVO = new Gson().fromJson(sp.getAttribute("user_info"), UserInfoVO.class);
        nickname.setText(replaceStrNULL(userInfoVO.getUserName()));
        modifyUserNamePresenter = new ModifyUserNamePresenter(ModifyNickNameActivity.this, handler, this);
        // The name's length puts the cursor after the last character, e.g. 3 for "Lee".
        openSoft(replaceStrNULL(userInfoVO.getUserName()).length());
    }

    /**
     * The 500 ms delay is applied by the subclass override, which posts this body to the UI
     * thread.
     */
    @UiThread(delay = 500)
    public void openSoft(int selectionStart) {
        nickname.setFocusable(true);
        nickname.setFocusableInTouchMode(true);
        nickname.requestFocus();
        nickname.setSelection(selectionStart);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(nickname, 0);
    }

    @Click
    void headLeft() {
        // Hides the keyboard before leaving.
        closeInput();
        finish();
    }

    @Click
    void insureTV(){
        if("".equals(getTextStr(nickname))){
            showShortToast("请输入昵称");
            return;
        }
        // Accepts 2 to 20 characters inclusive: "ab" passes, "a" or 21 characters fail. The empty
        // case is tested first so it gets its own message.
        if(getTextStr(nickname).length()>20||getTextStr(nickname).length()<2){
            showShortToast("昵称长度不符合规范");
            return;
        }
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setUserName(getTextStr(nickname));
        sendVO.setData(dataVO);
        modifyUserNamePresenter.updateInfo(sendVO);
    }

    @Click
    void clearImg(){
        nickname.setText("");
    }


    @Override
    public void modifySuccess() {
        // RESULT_OK tells the caller the name changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFailed(String error) {
        // The "-100" error is not toasted; the screen stays open so the user can retry.
        if (!"-100".equals(error)) {
            showShortToast(error);
        }
    }
}
