/*
 * Shows a list of Sentence rows, each with base-language and foreign-language text, a star button
 * and a listen button. The adapter holds the list, the injected SentenceTask and one
 * text-to-speech engine, and each view holder reads them directly when a button is tapped. A star
 * tap adds the sentence to favourites at once, or asks for confirmation before removing it. It
 * then passes the sentence to sentenceTask.update and redraws the star when that task sends a
 * message back. setData replaces or extends the list and reports the whole data set as changed.
 */
package com.zendetia.fjalori.Adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.FjaloriApp;
import com.zendetia.fjalori.R;
import com.zendetia.fjalori.Utilities.ColoredSnackBar;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.Utilities.TLTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdapterSearchAll extends RecyclerView.Adapter<AdapterSearchAll.FavoriteSentencesViewHolder> {
    /**
     * Filled by the component's members injector in the constructor; both favourite branches call
     * it.
     */
    @Inject
    SentenceTask sentenceTask;
    /**
     * Holds the list object given to the constructor or to setData, not a copy, so an append
     * through setData also changes the caller's list.
     */
    List<Sentence> SentenceList = new ArrayList<>();
    Activity mActivity;
    public final TextToSpeech textToSpeech;
    /**
     * Overwritten by each successful add to favourites, so only the latest snackbar is referenced.
     */
    private Snackbar snackbar;

    /**
     * Injection runs inside the constructor, so sentenceTask is set before any row can be clicked.
     * The text-to-speech init listener does nothing with its status.
     */
    public AdapterSearchAll(Activity activity, List<Sentence> sentenceList) {
        mActivity = activity;
        FjaloriApp.appComponent.inject(this);
        SentenceList = sentenceList;
        textToSpeech = new TLTextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    @Override
    public FavoriteSentencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_sentence_child, parent, false);
        return new FavoriteSentencesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavoriteSentencesViewHolder holder, final int position) {
        final Sentence sentence = SentenceList.get(position);
        holder.txtAlbSentenceName.setText(sentence.getBaseLangText());
        holder.txtEngSentenceName.setText(sentence.getForeignLangText());
        // The icon is set on every bind from the stored flag, so a recycled row never keeps the
        // star of the sentence it showed before.
        if (sentence.isFavorite())
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
        else
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
        Log.e("ItemFav: ", String.valueOf(sentence.isFavorite()));
    }

    @Override
    public int getItemCount() {
        return SentenceList.size();
    }

    /**
     * With want_add true the new sentences go after the current ones, so 3 held plus 2 given
     * leaves 5. Otherwise the field simply points at the given list. notifyDataSetChanged carries
     * no finer detail, so RecyclerView rebinds what it shows.
     */
    public void setData(List<Sentence> sentences, boolean want_add) {
        if (want_add) {
            SentenceList.addAll(sentences);
        } else {
            SentenceList = sentences;
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class, so it reads the adapter's list, activity, task and speech engine directly.
     * It is the click listener for both of its buttons.
     */
    public class FavoriteSentencesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtAlbSentenceName, txtEngSentenceName;
        public ImageButton imgBtnListen, imgBtnFavoriteSentence;

        public FavoriteSentencesViewHolder(View v) {
            super(v);
            txtAlbSentenceName = v.findViewById(R.id.txtAlbSentenceName);
            txtEngSentenceName = v.findViewById(R.id.txtEngSentenceName);
            imgBtnListen = v.findViewById(R.id.imgBtnListen);
            imgBtnFavoriteSentence = v.findViewById(R.id.imgBtnFavoriteSentence);
            imgBtnFavoriteSentence.setOnClickListener(this);
            imgBtnListen.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // The list sits behind XRecyclerView's header row, so item i is at position i + 1. A row
            // with no position yet (NO_POSITION, -1) ignores the tap.
            if (getAdapterPosition() <= 0)
                return;
            // The sentence is captured once as final, so the dialog and handler callbacks below
            // act on this object even if the list changes before they run.
            final Sentence tSentence = SentenceList.get(getAdapterPosition() - 1);
            switch (view.getId()) {
                case R.id.imgBtnFavoriteSentence:
                    if (tSentence.isFavorite()) {
                        new MaterialDialog.Builder(mActivity).title(mActivity.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                .positiveText(mActivity.getString(R.string.po)).negativeText(mActivity.getString(R.string.jo))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The flag is flipped before the update call, so the
                                        // sentence handed to sentenceTask already carries
                                        // favourite false. The handler then sets false again and
                                        // shows the empty star.
                                        tSentence.setFavorite(!tSentence.isFavorite());
                                        // A Handler built without a Looper binds to the thread
                                        // running this click, which is the main thread, so the
                                        // icon change runs on the UI thread when the task delivers
                                        // a message. Returning false lets the Handler's own
                                        // handleMessage run as well.
                                        sentenceTask.update(new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                                tSentence.setFavorite(false);
                                                return false;
                                            }
                                        }), tSentence);
                                        dialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        // This branch runs only when the flag is false, so it becomes true before
                        // the update call and the task receives a sentence marked as favourite. No
                        // confirmation is asked here.
                        tSentence.setFavorite(!tSentence.isFavorite());
                        sentenceTask.update(new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
                                tSentence.setFavorite(true);
                                // Anchored on the tapped button; Snackbar.make walks up from it to
                                // find a parent to show in.
                                snackbar = Snackbar.make(view, R.string.fjalia_u_shtua_në_listën_e_favoriteve, Snackbar.LENGTH_LONG);
                                ColoredSnackBar.success(snackbar).show();
                                return false;
                            }
                        }), tSentence);
                    }
                    Log.e("POSITION  ", String.valueOf(getAdapterPosition()));
                    break;
                case R.id.imgBtnListen:
                    // Speaks the foreign-language text, the second line of the row, through the
                    // engine shared by all rows of this adapter.
                    PublicData.Extras.speakText(mActivity, textToSpeech, tSentence.getForeignLangText());
                    break;
                default:
                    break;
            }
        }
    }
}
