/*
 * Text-input dialog for a category name, used both to create and to rename. setTitle replaces the
 * heading and setContent prefills the edit box. Clicks from both buttons go to onClick, which
 * routes them by view id. Only a save with non-blank text dismisses the dialog and hands the
 * trimmed text to the Listener.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.util.KeyBoardUtils;

public class CreateSortDialog extends BaseFragmentDialog implements View.OnClickListener {

    private EditText content_edit;
    private Listener listener;
    /**
     * Initial text for the edit box. When it is null or empty, the layout's own text stays.
     */
    private String content;
    private String title;

    public static CreateSortDialog newInstance() {
        return new CreateSortDialog();
    }

    public CreateSortDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public CreateSortDialog setContent(String content){
        this.content = content;
        return this;
    }

    public CreateSortDialog setTitle(String title){
        this.title = title;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_sort;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        content_edit = findViewById(R.id.create_sort_edit);
        if (!TextUtils.isEmpty(title)){
            TextView titleTv = findViewById(R.id.create_sort_title_tv);
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(content)){
            content_edit.setText(content);
        }

        findViewById(R.id.create_sort_cancel_btn).setOnClickListener(this);
        findViewById(R.id.create_sort_save_btn).setOnClickListener(this);
    }

    public interface Listener {
        void result(String content);
    }

    /**
     * Both exits call KeyBoardUtils.handleKeyBoard(false, ...) before dismissing; a failed save
     * does neither.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.create_sort_cancel_btn) {
            KeyBoardUtils.handleKeyBoard(false, getActivity());
            dismiss();
        } else if (id == R.id.create_sort_save_btn) {
            // Input is trimmed before the check. "  Drinks " is delivered as "Drinks", while "   "
            // becomes empty, which shows a toast and returns with the dialog still open.
            String content = content_edit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast(SSApplication.getInstance(), "请输入分类名称");
                return;
            }
            KeyBoardUtils.handleKeyBoard(false, getActivity());
            dismiss();
            if (listener != null)
                listener.result(content);
        }
    }
}
