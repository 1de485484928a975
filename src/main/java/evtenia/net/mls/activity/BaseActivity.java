/*
 * Shared base for the app's activities: on creation it locks portrait orientation and registers
 * itself with the application's activity manager, and on destroy or back key it hands itself back
 * through popActivity. Dialogs are built lazily in onCreateDialog from numeric ids. The show
 * methods first store the text, flag or click listener that the builder reads, so that state must
 * be set before showDialog. Login user, server address and connection mode go into the
 * saved-instance bundle and are read back on restore, while a private preferences file holds
 * cached login values. The exit and logout paths cancel active downloads before tearing down all
 * activities.
 */
package evtenia.net.mls.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.activity.login.LoginActivity;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.utils.DownloadManagerHelper;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.view.ButtonDialog;
import evtenia.net.mls.view.LoadingDialog;
import evtenia.net.mls.view.PromptDialog;
import evtenia.net.mls.view.WaitDialog;

public class BaseActivity extends Activity {

    /** 等待框 */
    public static final int DIALOG_WAIT = 5;
    public static final int DIALOG_LOGIN_WAIT = 6;
    /** 运营商网络下播放课件前的提示窗 */
    public static final int DIALOG_NETWORK_STATE = 9;
    /** 带时钟的等待框 */
    public static final int DIALOG_CLOCK_WAIT = 10;

    public static final int EXIT_DIALOG = 1;
    public static final int NETWORK_ERROR_DIALOG = 2;
    /** 注销退出dialog */
    public static final int LOGOUT_DIALOG = 4;

    /** 确认框 */
    public static final int DIALOG_CONFIRM = 7;
    public static final int DIALOG_BASE = 0;
    public static final int DIALOG_FINDPASSWORD = 8;
    /**
     * Shares the value 8 with DIALOG_FINDPASSWORD, so showing this id builds the find-password
     * dialog.
     */
    public static final int DIALOG_RELOGIN_OR_OFFLINE = 8;
    // 是否正在加载数据
    public boolean isLoading = false;
    public static final int EXIT_OFFICE_DIALOG = 11;

    /** 缓存用户信息 */
    private static SharedPreferences sharedata = null;

    /**
     * Set back to true on each onResume; nothing else in this class changes it.
     */
    public boolean isback = true;

    // 当前服务状态
    protected int currentBackgoundState;

    protected HttpTask mNet;

    public Date date;

    public String cookie = "";

    protected int total;

    /**
     * Assigned in onCreate; every method that reaches the activity manager, the user info or
     * CourseDao relies on it, so none of them may run before onCreate.
     */
    MlsApplication application = null;

    // 当前等待提示
    private int waitText = 0;
    /**
     * Message resource for DIALOG_CONFIRM, read only when that dialog is first built.
     */
    private int confirmText = 0;
    /**
     * Read at click time by the confirm dialog's button, so the latest showConfirmDialog value
     * decides whether the activity finishes.
     */
    private boolean isFinish = true;
    /**
     * Click listener for the network-state dialog's submit button, stored by showNetWorkTip and
     * attached when that dialog is built.
     */
    View.OnClickListener linister = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁定竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 取出全局对象
        application = (MlsApplication) getApplication();
        // 登记当前Activity
        application.getActivityManager().pushActivity(this);
    }

    /**
     * Starts the given activity class with an explicit intent and no extras.
     */
    protected void startActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void showNetWorkTip(View.OnClickListener listener) {
        this.linister = listener;
        // Because closeDialog removes DIALOG_NETWORK_STATE, a call made after closeDialog rebuilds
        // the dialog with the new listener; otherwise the cached dialog keeps the listener it was
        // first built with.
        showDialog(DIALOG_NETWORK_STATE);
    }

    public boolean isLogin() {
        return false;
    }

    @Override
    protected void onResume() {
        isback = true;
        super.onResume();
    }

    public void showClockWaitDialog(int waitText) {
        // The Activity dialog cache calls onCreateDialog only once per id, so a new text takes
        // effect only after closeDialog has removed DIALOG_CLOCK_WAIT.
        this.waitText = waitText;
        showDialog(DIALOG_CLOCK_WAIT);
    }

    /**
     * 显示等待框
     * 
     * @param waitText
     */
    public void showWaitDialog(int waitText) {
        this.waitText = waitText;
        showDialog(DIALOG_WAIT);
    }

    /**
     * Uses DIALOG_WAIT with a fixed login message, so it shares the same cached dialog as
     * showWaitDialog and showLocationWaitDilog.
     */
    public void showLoginWiaitDialog() {
        waitText = R.string.login_now_please_wait;
        showDialog(DIALOG_WAIT);
    }

    public void showLocationWaitDilog() {
        waitText = R.string.location_now_please_wait;
        showDialog(DIALOG_WAIT);
    }

    /**
     * 确认框
     * 
     * @param confirmText
     */
    public void showConfirmDialog(int confirmText, boolean isFinish) {
        this.isFinish = isFinish;
        this.confirmText = confirmText;
        // DIALOG_CONFIRM is never removed by closeDialog, so later calls show the message from the
        // first build while still updating isFinish.
        showDialog(DIALOG_CONFIRM);
    }

    /**
     * Builds and shows a new dialog on every call instead of going through the id cache; the
     * positive button forwards the tapped button view to the given View listener when one is
     * supplied.
     */
    public void alert(int title, int msg, final View.OnClickListener listener) {
        Resources res = getResources();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(res.getText(msg));
        alertDialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        });
        alertDialog.setTitle(res.getText(title));
        alertDialog.show();
    }

    public void getDetailInfoRequest(long id) {

    }

    /**
     * 获取等待框
     */
    public WaitDialog getWaitDialog() {
        return waitDialog;
    }

    public void searchCourse(String key) {

    }

    /**
     * Set only when DIALOG_WAIT is built; getWaitDialog returns null before the first
     * showWaitDialog and keeps returning the old instance after closeDialog until the next build.
     */
    private WaitDialog waitDialog;

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            case EXIT_DIALOG:
                builder.setMessage(R.string.confirm_exit)
                        .setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Downloads are cancelled first, then every tracked activity is
                                // finished and System.exit(0) ends the process.
                                stopDownload();
                                application.getActivityManager().finishAll();
                                System.exit(0);
                            }
                        }).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            case DIALOG_CLOCK_WAIT:
                dialog = new LoadingDialog(this,R.style.add_dialog);
                dialog.setCancelable(false);
                ((LoadingDialog)dialog).setMessage(getString((waitText)));
                break;
            case NETWORK_ERROR_DIALOG:
                builder.setMessage(R.string.network_error)
                        .setCancelable(false)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            case LOGOUT_DIALOG:
                builder.setTitle("注销");
                builder.setMessage(R.string.islogout)
                        .setCancelable(false)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The logout flag is set before teardown, and HttpTask.currentTask
                                // is cleared so no pending task survives the logout; LoginActivity
                                // then starts with its logout extra set to true.
                                AppConfig.isLogout = true;
                                application.getActivityManager().finishAll();
                                stopDownload();
                                HttpTask.currentTask = null;
                                Intent intent = new Intent();
                                intent.setClass(BaseActivity.this, LoginActivity.class);
                                intent.putExtra("logout", true);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            case DIALOG_WAIT:
                waitDialog = new WaitDialog(this);
                waitDialog.setCancelable(false);
                waitDialog.setMessage(getString((waitText)));
                // Kept in the field as well so getWaitDialog can expose it.
                dialog = waitDialog;
                break;
            case DIALOG_CONFIRM:
                dialog = new PromptDialog(this);
                ((PromptDialog) dialog).setTitle(R.string.friendship_prompt);
                ((PromptDialog) dialog).setMessage(confirmText);
                ((PromptDialog) dialog).setPositiveButton(R.string.confirm, new ButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ButtonDialog v) {
                        // isFinish is read now, not when the dialog was built.
                        if (isFinish) {
                            finish();
                        }
                    }
                });
                break;

            case DIALOG_FINDPASSWORD:
                builder.setMessage(R.string.forget_password);
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
          //onLine状态下点击选课跳出的提示对话框
            case DIALOG_NETWORK_STATE:
                View view = LayoutInflater.from(this).inflate(
                        R.layout.select_course_dialog, null);
                Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
                Button submitBtn = (Button) view.findViewById(R.id.submit_btn);
                TextView textView = (TextView) view.findViewById(R.id.select_course_dialog_content);
                textView.setText("您当前处于运营商网络，播放课件将会产生较大资费，确定要播放吗。");
                final Dialog courseDialog = new Dialog(this, R.style.dialog);
                courseDialog.setContentView(view);
                courseDialog.setCancelable(false);
                // Attaches whatever listener is stored when the dialog is first built; a null
                // listener leaves the submit button without a handler.
                submitBtn.setOnClickListener(linister);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseDialog.cancel();
                    }
                });
                dialog = courseDialog;
                break;
             //确定退出本地登录界面时对应的提示对话框
            case EXIT_OFFICE_DIALOG:
                builder.setMessage(R.string.confirm_exit_offline_login)
                        .setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        }).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            case DIALOG_BASE:
            default:
                break;
        }
        return dialog;
    }

    ProgressDialog progressDialog;

    /**
     * Cancels any earlier progress dialog before replacing the reference, so at most one spinner
     * from this method is open; it cannot be dismissed with the back key.
     */
    public void showProgressDialog(int resid) {
        Resources res = getResources();
        if (null != progressDialog) {
            progressDialog.cancel();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(res.getText(resid));
        progressDialog.setIcon(android.R.drawable.ic_dialog_map);
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    /**
     * 关闭dialog
     */
    public void closeDialog() {
        // Removal drops the cached instances, so the next show of these ids calls onCreateDialog
        // again with the current text or listener; other ids, such as DIALOG_CONFIRM, keep their
        // cached dialogs.
        removeDialog(DIALOG_WAIT);
        removeDialog(DIALOG_NETWORK_STATE);
        removeDialog(DIALOG_CLOCK_WAIT);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The first back key-down hands this activity to popActivity and is consumed; key-up and
        // repeated back events are consumed too, so the default back handling never runs. Every
        // other key goes through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                ((MlsApplication) this.getApplication()).getActivityManager().popActivity(this);
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.info("onRestoreInstanceState---------------");
        // Reads the three keys written by onSaveInstanceState, restoring the user and the static
        // AppConfig values before calling super.
        if (savedInstanceState != null) {
            UserInfo user = (UserInfo) savedInstanceState.getSerializable("user");
            application.setUser(user);
            String currentIp = (String)savedInstanceState.getSerializable("ip");
            AppConfig.isHttpConnect = (Boolean) savedInstanceState.getSerializable("isHttpConnect");
            AppConfig.setIp(currentIp);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the user info, server address and connection mode under the keys that
        // onRestoreInstanceState reads.
        Logger.info("onSaveInstanceState---------------");
        // 保存UserInfo对象
        outState.putSerializable("user", application.getUserInfo());
        //保存当前服务器
        outState.putSerializable("ip", AppConfig.ip);
        //保存当前是否是Http请求方式
        outState.putSerializable("isHttpConnect", AppConfig.isHttpConnect);
        super.onSaveInstanceState(outState);
    }

    /**
     * 从配置文件中获取登录时密码等信息
     */
    public String requestSharedPre() {
        // 缓存用户信息。如密码。
        sharedata = getSharedPreferences("data", MODE_PRIVATE);
        // Keeps the opened preferences in the static field for recoverSharedPre, and returns an
        // empty string when no offlinelogin value is stored.
        return sharedata.getString("offlinelogin", "");
    }

    /**
     * 清除SharedPreferences
     */
    public void recoverSharedPre() {
        // Opens the preferences file if requestSharedPre has not yet done so in this process.
        if (null == sharedata) {
            sharedata = getSharedPreferences("data", MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedata.edit();// 取得编辑器
        // The five keys are overwritten with empty strings rather than removed, so later reads get
        // "" instead of their defaults; commit writes them synchronously.
        editor.putString("firstlogin", "");
        editor.putString("password", "");
        editor.putString("sitid", "");
        editor.putString("sitname", "");
        editor.putString("offlinelogin", "");
        editor.commit();
    }

    // 停止下载
    public void stopDownload() {
        // Reads every recorded download id from the course database and removes each one from the
        // download manager; a failure on one id is swallowed so the remaining ids are still
        // removed.
        CourseDao dmanager = new CourseDao(DatabaseHelper.getInstance(this), application);
        Long[] downloadIds =  dmanager.getDownloadIds();
        for(Long id : downloadIds) {
            try {
                DownloadManagerHelper.getInstance(this).getDownloadManager().remove(id);
            } catch (Exception e) {
                
            }   
        }
    }

    @Override
    protected void onDestroy() {
        Logger.info("onDestroy");
        super.onDestroy();
        // Unregisters after super.onDestroy; an activity that left via the back key has already
        // been passed to popActivity once.
        application.getActivityManager().popActivity(this);
    }
}
