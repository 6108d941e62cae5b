/*
 * Shows a list of sentences, each row with its base-language text, its foreign-language text, a
 * listen button and a star button. The constructor sets up one text-to-speech engine, and the
 * listen button speaks the row's foreign text through it. The star toggles the sentence's favorite
 * flag. Removing a favorite asks for confirmation first and then calls the database callback with
 * true. Adding a favorite happens at once and shows a success snackbar. Binding, item count and
 * both click handlers all read SentenceList, which setData replaces.
 */
package com.zendetia.fjalori.Adapters;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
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
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation;
import com.zendetia.fjalori.R;
import com.zendetia.fjalori.Utilities.ColoredSnackBar;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.Utilities.TLTextToSpeech;

import java.util.List;
import java.util.Locale;

public class AdapterFavoriteSentences extends RecyclerView.Adapter<AdapterFavoriteSentences.FavoriteSentencesViewHolder> {

    Activity mActivity;
    List<Sentence> SentenceList;
    /**
     * Set to the same list reference as SentenceList whenever SentenceList is assigned, both in
     * the constructor and in setData.
     */
    List<Sentence> SentenceListFiltered;
    /**
     * Holds the sentence whose star was last tapped; its favorite flag decides whether the click
     * asks for confirmation or adds the favorite directly.
     */
    Sentence tempSentence;
    private Snackbar snackbar;
    private OnDatabaseOperation onDatabaseOperation;
    /**
     * Created once per adapter and shared by every row. Its language is set to US English only
     * when the engine reports an init status other than ERROR.
     */
    public final TextToSpeech textToSpeech;

    @Override
    public FavoriteSentencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_sentence_child, parent, false);
        return new FavoriteSentencesViewHolder(view);
    }


    public AdapterFavoriteSentences(Activity mActivity, List<Sentence> SentenceList, OnDatabaseOperation onDatabaseOperation) {
        this.mActivity = mActivity;
        this.SentenceList = SentenceList;
        this.SentenceListFiltered = this.SentenceList;
        this.onDatabaseOperation = onDatabaseOperation;
        // The listener reads the final field through the outer instance because it runs later,
        // after this assignment has finished.
        textToSpeech = new TLTextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    AdapterFavoriteSentences.this.textToSpeech.setLanguage(Locale.US);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final FavoriteSentencesViewHolder holder, int position) {
        // Row content and the star icon are both taken from the model, so rebinding after setData
        // shows each sentence's stored favorite state rather than an icon set by an earlier tap.
        holder.txtAlbSentenceName.setText(SentenceList.get(position).getBaseLangText());
        holder.txtEngSentenceName.setText(SentenceList.get(position).getForeignLangText());
        if (SentenceList.get(position).isFavorite()) {
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
        } else
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
    }

    @Override
    public int getItemCount() {
        return SentenceList.size();
    }

    public class FavoriteSentencesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtAlbSentenceName;
        public TextView txtEngSentenceName;
        public ImageButton imgBtnListen;
        public ImageButton imgBtnFavoriteSentence;

        public FavoriteSentencesViewHolder(View itemView) {
            super(itemView);

            txtAlbSentenceName = itemView.findViewById(R.id.txtAlbSentenceName);
            txtEngSentenceName = itemView.findViewById(R.id.txtEngSentenceName);
            imgBtnListen = itemView.findViewById(R.id.imgBtnListen);
            imgBtnFavoriteSentence = itemView.findViewById(R.id.imgBtnFavoriteSentence);

            imgBtnFavoriteSentence.setOnClickListener(this);
            imgBtnListen.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both buttons share this listener, so the clicked view's id selects the action.
            switch (view.getId()) {

                case R.id.imgBtnListen:
                    // The position is read at click time, so the spoken text matches the current
                    // list even if rows moved after binding.
                    PublicData.Extras.speakText(mActivity, textToSpeech, SentenceList.get(getAdapterPosition()).getForeignLangText());
                    break;
                case R.id.imgBtnFavoriteSentence:
                    tempSentence = SentenceList.get(getAdapterPosition());
                    // Removing a favorite needs confirmation. Adding one takes effect immediately
                    // with no dialog.
                    if (tempSentence.isFavorite()) {
                        new MaterialDialog.Builder(mActivity)
                                .title(mActivity.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                .positiveText(mActivity.getString(R.string.po))
                                .negativeText(mActivity.getString(R.string.jo))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Runs only after the positive button. The icon, the model
                                        // flag and the callback change together here, while the
                                        // negative button only dismisses and leaves all three as
                                        // they were. The row stays in the list unless the
                                        // callback's receiver reloads the data.
                                        imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                        SentenceList.get(getAdapterPosition()).setFavorite(false);
                                        if (onDatabaseOperation != null) {
                                            onDatabaseOperation.onSentenceClicked(true);
                                        }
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
                        // The icon and the model flag are updated directly. No database callback
                        // is made on this path.
                        imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
                        SentenceList.get(getAdapterPosition()).setFavorite(true);
                        // The snackbar is anchored to the tapped star view.
                        snackbar = Snackbar.make(view, mActivity.getString(R.string.fjalia_u_shtua_në_listën_e_favoriteve), Snackbar.LENGTH_LONG);
                        ColoredSnackBar.success(snackbar).show();

                    }
                    break;
            }
        }
    }

    /**
     * Stores the given list reference without copying it. notifyDataSetChanged then rebinds every
     * row from the new list.
     */
    public void setData(List<Sentence> sentenceList) {
        this.SentenceList = sentenceList;
        this.SentenceListFiltered = this.SentenceList;
        notifyDataSetChanged();
    }
}
