/*
 * Builds the "mine" tab. It shows the cache size, clears the cache after a confirm dialog, and
 * opens the about, feedback, agreement and privacy screens. A switch reports its checked state to
 * VTBEventMgr.statEventPersonalType, and two containers are handed to VTBEventMgr's banner and
 * express calls. All row clicks go through onClickCallback, which dispatches on the view id.
 */
package com.prilania.note.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.prilania.note.R;
import com.prilania.note.common.App;
import com.prilania.note.databinding.FraMainMyBinding;
import com.prilania.note.utils.CacheUtils;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // Hides the llGxh row, which holds the stGxh switch, when the app channel is "huawei".
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }
        // Measuring the cache can throw; in that case the stack trace is printed and tvCache keeps
        // its layout text.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports every change of the switch immediately, with no confirmation step.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineClear.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Each id registered in bindEvent has a case here; a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Clears the cache only inside confirm; cancel does nothing.
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        // Writes "0KB" directly instead of measuring the cache again after
                        // clearing it.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // Opens the agreement page without the channel and app_privacy extras; the privacy
                // case below adds both.
                Intent user = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                user.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                user.putExtra("replayCompanyName", "示范软件工作室");
                user.putExtra("replayAppName", "方片记事");
                startActivity(user);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示范软件工作室");
                intent.putExtra("replayAppName", "方片记事");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }
}
