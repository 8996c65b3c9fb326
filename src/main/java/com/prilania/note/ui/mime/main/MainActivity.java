/*
 * Hosts the two home tabs as fragments that both stay in fl_content. Switching tabs only shows one
 * and hides the other, so each keeps its views and state. The tab TextViews' selected flags follow
 * whichever fragment is visible.
 */
package com.prilania.note.ui.mime.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityMainBinding;
import com.prilania.note.ui.mime.main.fra.MyMainFragment;
import com.prilania.note.ui.mime.main.fra.OneMainFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    private final Fragment oneFragment = OneMainFragment.newInstance();
    private final Fragment myFragment = MyMainFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Both fragments are added in one synchronous commit, so they are attached before the call
        // below switches to tab one.
        getFragmentManager().beginTransaction().add(R.id.fl_content, oneFragment).add(R.id.fl_content, myFragment).commitNow();
        onClickCallback(binding.tvTabOne);
    }

    @Override
    public void bindEvent() {
        binding.tvTabOne.setOnClickListener(this);
        binding.tvTabMy.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Any view other than tv_tab_one counts as the second tab; commitNow applies the switch
        // before the tab flags are set.
        boolean one = v == binding.tvTabOne;
        getFragmentManager().beginTransaction().show(one ? oneFragment : myFragment).hide(one ? myFragment : oneFragment).commitNow();
        binding.tvTabOne.setSelected(one);
        binding.tvTabMy.setSelected(!one);
    }
}
