// Small working replacement of the maker's base library.
package com.viterbi.common.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected B binding;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(this, root);
        initView();
        bindEvent();
        return root;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) { onClickCallback(v); }

    public void skipAct(Class<?> activity) { skipAct(activity, new Bundle()); }

    public void skipAct(Class<?> activity, Bundle bundle) { ((BaseActivity<?, ?>) getActivity()).skipAct(activity, bundle); }
}
