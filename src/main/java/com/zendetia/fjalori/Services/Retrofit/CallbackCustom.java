package com.zendetia.fjalori.Services.Retrofit;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback which allows shared Failure callback for all the requests.
 *
 * @param <T> model class of the response for which the handler is called.
 */
public abstract class CallbackCustom<T> implements Callback<T> {

    private static final String TAG = "CallbackCustom";

    private ProgressDialog progressDialog;
    private View mView;

    /**
     * Without a dialog, onFailure only logs.
     */
    protected CallbackCustom() {
    }

    protected CallbackCustom(View view) {
        this.mView = view;
    }

    protected CallbackCustom(View view, ProgressDialog progressDialog) {
        this.mView = view;
        this.progressDialog = progressDialog;
    }

    /**
     * Subclasses overriding this should call super first, so a showing dialog is dismissed and the
     * error logged. onResponse is left to subclasses.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e(TAG, "onFailure: ", t);
    }
}
