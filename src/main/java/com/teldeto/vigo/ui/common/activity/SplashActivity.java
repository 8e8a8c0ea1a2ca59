/*
 * Startup screen. init joins the text of every file in the ViGo/logs folder on external storage,
 * uploads it through the presenter when there is any, and then requests version info. A newer
 * server version shows a non-cancellable update dialog, while an equal or older version, or a
 * failed request, leads to MainActivity_. Log files are removed only in exceptionInfoSuccess, so
 * logs from a failed upload stay for the next launch.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.VersionUpdateDialog;
import com.teldeto.vigo.presenter.common.SplashPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.SplashVO;
import com.teldeto.vigo.view.common.SplashView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import java.io.File;
import java.io.FileInputStream;

/**
 * 启动页：上传异常日志，检查版本，然后进入主界面
 */
@EActivity(R.layout.activity_splash)
public class SplashActivity extends NewBaseActivity implements SplashView {

    SplashPresenter splashPresenter;

    /** 异常日志目录(LogTools.writeException写入) */
    private File logDir;

    @Override
    @AfterViews
    protected void init() {
        splashPresenter = new SplashPresenter(this, this);
        logDir = new File(Environment.getExternalStorageDirectory() + "/ViGo/logs/");
        String log = readExceptionLog();
        // The upload is skipped when no file gave any text, but the version check below runs
        // either way.
        if (!"".equals(log)) {
            SendVO sendVO = new SendVO();
            DataVO dataVO = new DataVO();
            dataVO.setContent(log);
            sendVO.setData(dataVO);
            splashPresenter.sendExceptionInfo(sendVO);
        }
        splashPresenter.getVersionInfo();
    }

    private String readExceptionLog() {
        StringBuilder sb = new StringBuilder();
        // listFiles returns null for a missing or unreadable folder, and the method then returns
        // an empty string.
        File[] files = logDir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    FileInputStream in = new FileInputStream(file);
                    // A file that cannot be opened or read, including a subdirectory, is skipped
                    // with its stack trace. The other files are still appended, back to back with
                    // no separator.
                    byte[] bytes = new byte[(int) file.length()];
                    in.read(bytes);
                    in.close();
                    sb.append(new String(bytes, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void getVersionInfoSuccess(final SplashVO splashVO) {
        int versionCode = 0;
        try {
            // A missing or non-numeric server code leaves versionCode at 0, which sends the user
            // to main whenever the local code is 0 or more. For example, server "13" against local
            // 12 opens the dialog, while "12" goes to main.
            versionCode = Integer.parseInt(replaceStrNULL(splashVO.getVersionCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (versionCode <= getVersionCode()) {
            goMain();
            return;
        }
        VersionUpdateDialog dialog = new VersionUpdateDialog(this, R.style.dialog, new VersionUpdateDialog.SubmitOnClick() {
            @Override
            public void onSubmitOnClick() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(replaceStrNULL(splashVO.getDownloadUrl()))));
                finish();
            }
        }, "发现新版本" + replaceStrNULL(splashVO.getVersionName()) + "\n" + replaceStrNULL(splashVO.getContent()), 1);
        dialog.setDismiss(new VersionUpdateDialog.Dismiss() {
            @Override
            public void dismiss() {
                goMain();
            }
        });
        // Back presses and outside touches do not cancel the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void getVersionInfoFailed(String msg) {
        // A "-100" message shows no toast, but every failure still goes to main.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
        goMain();
    }

    @Override
    public void exceptionInfoSuccess() {
        // Runs only after a successful upload. It removes each listed entry so the same logs are
        // not sent again.
        File[] files = logDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity_.class));
        // Finishing removes the splash from the back stack, so pressing Back from main does not
        // return here.
        finish();
    }
}
