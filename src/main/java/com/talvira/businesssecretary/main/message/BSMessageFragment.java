/*
 * Message tab fragment that, on init, only sets its included title bar's text from the bs_message
 * string and loads no data itself.
 */
package com.talvira.businesssecretary.main.message;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseFragment;
import com.talvira.businesssecretary.databinding.BsFragMessageBinding;

/**
 * 消息
 */
public class BSMessageFragment extends BSBaseFragment<BsFragMessageBinding> {
    @Override
    protected int frgLayoutId() {

        return R.layout.bs_frag_message;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        mBinding.includeTitle.title.setText(getString(R.string.bs_message));
    }
}
