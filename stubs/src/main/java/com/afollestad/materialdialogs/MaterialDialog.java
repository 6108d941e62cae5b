/*
 * The library's Builder has many more options, such as neutralText, content and item lists. Only a
 * title, two button texts and their callbacks exist here.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for material-dialogs' MaterialDialog (its build is tied to the pre-AndroidX support
 * library): a platform AlertDialog with a title and positive and negative buttons, whose buttons
 * call the callbacks given to the Builder. As with any AlertDialog, a button press also dismisses
 * the dialog.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        if (builder.positiveText != null)
            setButton(BUTTON_POSITIVE, builder.positiveText, callbackListener(builder.onPositive, DialogAction.POSITIVE));
        if (builder.negativeText != null)
            setButton(BUTTON_NEGATIVE, builder.negativeText, callbackListener(builder.onNegative, DialogAction.NEGATIVE));
    }

    private DialogInterface.OnClickListener callbackListener(final SingleButtonCallback callback, final DialogAction action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onClick(MaterialDialog.this, action);
            }
        };
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
