/*
 * A confirm/cancel dialog whose message and button actions come from subclasses. The constructor
 * inflates the layout, finds the three text views and shows the text from setMessage. Each button
 * is wired to its abstract handler, followed by dismiss.
 */
package cn.ralvefen.zhihuijianshenfang.publicview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;

public abstract class PublicDialog extends Dialog {
    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    public PublicDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_public);
        // initView calls the abstract setMessage during construction, before any subclass field
        // initializers or constructor body have run, so implementations must not depend on
        // subclass instance fields.
        initView();
    }

    private void initView() {
        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSure = (TextView) findViewById(R.id.sure);

        mMessage.setText(setMessage());
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancel();
                dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSure();
                dismiss();
            }
        });
    }

    public abstract String setMessage();

    public void setSureText(String text){
        mSure.setText(text);
    }

    public abstract void setCancel();

    public abstract void setSure();
}
