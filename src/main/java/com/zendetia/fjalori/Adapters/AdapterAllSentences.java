/*
 * Binds a list of Sentence objects to rows that show the base-language text, the foreign-language
 * text and a star icon that follows the favorite flag. Tapping the star flips the flag and saves
 * it through the injected SentenceTask, asking for confirmation only when removing a favorite. The
 * update's Handler callback then refreshes the icon or drops the row, shows a snackbar and
 * notifies an optional OnDatabaseOperation listener. Tapping the listen button speaks the foreign
 * text, and init must run from each constructor so that sentenceTask and the speech engine exist
 * before any click.
 */
package com.zendetia.fjalori.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.FjaloriApp;
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation;
import com.zendetia.fjalori.R;
import com.zendetia.fjalori.Utilities.ColoredSnackBar;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.Utilities.TLTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdapterAllSentences extends RecyclerView.Adapter<AdapterAllSentences.AllSentencesViewHolder> {

    /**
     * Backing list read by every bind and click; the constructors and setData can swap in the
     * caller's list reference, and in append mode setData adds into whichever list is currently
     * held.
     */
    List<Sentence> tSentenceList = new ArrayList<>();
    Context mContext;
    /**
     * When true, removing a sentence from favorites also removes it from tSentenceList instead of
     * only switching its icon.
     */
    boolean removeWhenFavorite;
    /**
     * When true, setData appends instead of replacing, and click handling reads the item one index
     * below the adapter position.
     */
    boolean adapterAllSentences;
    private OnDatabaseOperation onDatabaseOperation;
    /**
     * Optional status label; it may be null, so every write to it is guarded.
     */
    private TextView txtNoData;
    private Snackbar snackbar;
    /**
     * Assigned by init through the app component; it stays null until then, and both favorite
     * branches call it.
     */
    @Inject
    SentenceTask sentenceTask;
    public TextToSpeech textToSpeech;


    public AdapterAllSentences(Context context, List<Sentence> sentenceList, boolean removeWhenFavorite,
                               boolean adapterAllSentences, TextView txtNoData) {
        this.mContext = context;
        this.tSentenceList = sentenceList;
        this.removeWhenFavorite = removeWhenFavorite;
        this.adapterAllSentences = adapterAllSentences;
        this.txtNoData = txtNoData;
        init();
    }

    /**
     * Same as the other constructor, but it also sets the listener that is told the new flag after
     * each favorite update.
     */
    public AdapterAllSentences(Context context, List<Sentence> sentenceList,
                               boolean removeWhenFavorite, boolean adapterAllSentences, TextView txtNoData,
                               OnDatabaseOperation onDatabaseOperation) {
        this.mContext = context;
        this.tSentenceList = sentenceList;
        this.onDatabaseOperation = onDatabaseOperation;
        this.removeWhenFavorite = removeWhenFavorite;
        this.adapterAllSentences = adapterAllSentences;
        this.txtNoData = txtNoData;
        init();
    }

    @NonNull
    @Override
    public AllSentencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sentence_child, parent, false);
        return new AllSentencesViewHolder(view);
    }

    /**
     * Injection comes first so that sentenceTask exists, the label shows a please-wait text until
     * setTextNoData finds an empty list, and a speech engine is built with an init listener that
     * ignores the status.
     */
    void init() {
        FjaloriApp.appComponent.inject(this);
        if (txtNoData != null)
            txtNoData.setText(mContext.getString(R.string.ju_lutem_prisni));

        textToSpeech = new TLTextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull AllSentencesViewHolder sentencesViewHolder, int i) {
        // Rows are read at the bound position as given, and the star always mirrors the favorite
        // flag, so rebinding after notifyDataSetChanged redraws every icon from the data.
        Sentence sentence = tSentenceList.get(i);
        sentencesViewHolder.txtAlbSentenceName.setText(sentence.getBaseLangText());
        sentencesViewHolder.txtEngSentenceName.setText(sentence.getForeignLangText());
        if (sentence.isFavorite()) {
            sentencesViewHolder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_star, null));
        } else {
            sentencesViewHolder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_star_unchecked, null));
        }
    }

    @Override
    public int getItemCount() {
        return tSentenceList.size();
    }

    /**
     * In append mode the new sentences go to the end of the current list, so 20 held plus 10
     * passed gives 30 rows; otherwise the passed list becomes the backing list itself. In both
     * cases the empty label is checked and all rows are rebound.
     */
    public void setData(List<Sentence> sentences) {
        if (adapterAllSentences) {
            this.tSentenceList.addAll(sentences);
        } else {
            this.tSentenceList = sentences;
        }
        setTextNoData();
        notifyDataSetChanged();
    }


    /**
     * Always replaces the list, whatever the append mode, so search results never merge with
     * earlier data.
     */
    public void setDataFromSearchParam(List<Sentence> sentences) {
        this.tSentenceList = sentences;
        setTextNoData();
        notifyDataSetChanged();
    }

    public void setOnDatabaseOperation(OnDatabaseOperation onDatabaseOperation) {
        this.onDatabaseOperation = onDatabaseOperation;
    }

    /**
     * Writes the no-data text only for an empty list; a non-empty list leaves the label's current
     * text as it is.
     */
    void setTextNoData() {
        if (tSentenceList.size() == 0 && txtNoData != null) {
            txtNoData.setText(mContext.getString(R.string.nuk_ka_te_dhena));
        }
    }

    /*ViewHolder Class*/
    public class AllSentencesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView txtAlbSentenceName, txtEngSentenceName;
        public ImageButton imgBtnListen;
        public ImageButton imgBtnFavoriteSentence;

        public AllSentencesViewHolder(@NonNull View itemView) {
            super(itemView);
            txtAlbSentenceName = itemView.findViewById(R.id.txtAlbSentenceName);
            txtEngSentenceName = itemView.findViewById(R.id.txtEngSentenceName);
            imgBtnListen = itemView.findViewById(R.id.imgBtnListen);
            imgBtnFavoriteSentence = itemView.findViewById(R.id.imgBtnFavoriteSentence);

            imgBtnFavoriteSentence.setOnClickListener(this);
            imgBtnListen.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // In append mode the clicked item is read one index lower, so adapter position 4 reads
            // tSentenceList index 3; otherwise the position is used unchanged.
            int correctPos = adapterAllSentences ? getAdapterPosition() - 1 : getAdapterPosition();
            final Sentence tSentence = tSentenceList.get(correctPos);

            switch (v.getId()) {
                case R.id.imgBtnFavoriteSentence:
                    // Removing a favorite goes through a yes/no dialog, while adding in the else
                    // branch happens at once.
                    if (tSentence.isFavorite()) {
                        new MaterialDialog.Builder(mContext)
                                .title(mContext.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                .positiveText(mContext.getString(R.string.po))
                                .negativeText(mContext.getString(R.string.jo))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The flag is flipped to false before the update, so the
                                        // saved row and the listener both see the new value.
                                        tSentence.setFavorite(!tSentence.isFavorite());
                                        sentenceTask.update(new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message message) {
                                                // Invoked when a message reaches this Handler, which
                                                // is bound to the clicking thread's looper;
                                                // returning false lets the Handler's own
                                                // handleMessage run as well.
                                                if (removeWhenFavorite) {
                                                    // remove the updated sentence from the list
                                                    tSentenceList.remove(tSentence);
                                                } else {
                                                    imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_star_unchecked, null));
                                                }
                                                snackbar = Snackbar.make(v, R.string.fjalia_u_largua_nga_lista_e_favoriteve, Snackbar.LENGTH_LONG);
                                                ColoredSnackBar.info(snackbar).show();
                                                // Rebinds every row, which makes a removed sentence
                                                // disappear and shifts the positions of the rows
                                                // after it.
                                                notifyDataSetChanged();

                                                if (onDatabaseOperation != null)
                                                    onDatabaseOperation.onSentenceClicked(tSentence.isFavorite());
                                                return false;
                                            }
                                        }), tSentence);
                                        // The dialog closes right away, while the list and icon
                                        // change later in the Handler callback.
                                        dialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else {
                        // add element to the list of favorite elements
                        tSentence.setFavorite(!tSentence.isFavorite());
                        // This path sets only this row's drawable and does not rebind the list.
                        sentenceTask.update(new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                imgBtnFavoriteSentence
                                        .setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_star, null));

                                snackbar = Snackbar.make(v, R.string.fjalia_u_shtua_ne_listen_e_favoritev, Snackbar.LENGTH_LONG);
                                ColoredSnackBar.success(snackbar).show();

                                if (onDatabaseOperation != null)
                                    onDatabaseOperation.onSentenceClicked(tSentence.isFavorite());

                                return false;
                            }
                        }), tSentence);
                    }
                    break;
                case R.id.imgBtnListen:
                    // Speaks the foreign-language text through the speech engine created in init.
                    PublicData.Extras.speakText(mContext, textToSpeech, tSentence.getForeignLangText());
                    break;
            }
        }
    }
}
