// Small working replacement of the maker's base library.
package com.viterbi.common.base;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B, P extends BasePresenter> extends Activity implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected Context mContext = this;

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = bind(this, findViewById(android.R.id.content));
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <B> B bind(Object owner, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (B) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) { this.presenter = presenter; }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) { onClickCallback(v); }

    public void skipAct(Class<?> activity, Bundle bundle) { startActivity(new Intent(this, activity).putExtras(bundle)); }

    public void hideLoadingDialog() {}
}
