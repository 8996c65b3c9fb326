/*
 * Runs the launch sequence: a short timer, then the privacy check, then SDK start-up, then a
 * splash, and finally MainActivity. After the timer completes, permissionsCheck either calls the
 * presenter at once or first shows the permissions dialog. Accepting the dialog initialises the
 * third-party SDK, calls the presenter and stores the agreement flag. Declining exits the app.
 * toMain initialises VTBEventMgr, and its callback runs start, which shows the splash event and
 * opens MainActivity when that event finishes.
 */
package com.prilania.note.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.note.R;
import com.prilania.note.common.App;
import com.prilania.note.databinding.ActivityLauncherBinding;
import com.prilania.note.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {

    /**
     * 第一次进入APP需要获取权限
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // Emits at 0, 1 and 2 seconds and completes after the third tick because of take(3), so
        // the privacy step starts about two seconds after launch.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Turns ticks 0, 1, 2 into 2, 1, 0. Only completion is acted on; onNext
                        // ignores the values.
                        return 2 - increaseTime.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Skips the check if the activity was destroyed while the timer ran, so no
                        // dialog is shown on a finished activity.
                        if (!isDestroyed()) permissionsCheck();
                    }
                });
    }

    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishes the launcher so that pressing back from MainActivity does not return to
                // it.
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {

    }

    private void permissionsCheck() {
        // Shows the dialog only while no agreement has been stored; after acceptance, later
        // launches go straight to the presenter.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                // The flag is written only on acceptance, so declining or leaving the dialog asks
                // again on the next launch.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the privacy page and, unlike the agreement page below, also passes the
                // channel and the App.APP_PRIVACY value.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示范软件工作室");
                intent.putExtra("replayAppName", "方片记事");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示范软件工作室");
                intent.putExtra("replayAppName", "方片记事");
                startActivity(intent);
            }
        });
        dialog.show();
    }


    @Override
    public void toMain() {
        // start runs only from this init callback, so the splash and MainActivity wait for
        // VTBEventMgr to finish initialising.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
