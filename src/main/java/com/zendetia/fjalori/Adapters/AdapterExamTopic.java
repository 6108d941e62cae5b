/*
 * Lists exam topics as rows of base and foreign language text. Each row has a listen button that
 * speaks the foreign text through a TextToSpeech engine the adapter creates and sets to US English
 * once it initialises. setData either replaces the list or, for search results, appends to the
 * current one.
 */
package com.zendetia.fjalori.Adapters;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation;
import com.zendetia.fjalori.Model.ExamTopic;
import com.zendetia.fjalori.R;
import com.zendetia.fjalori.Utilities.PublicData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterExamTopic extends RecyclerView.Adapter<AdapterExamTopic.ExamTopicViewHolder> {

    List<ExamTopic> ExamTopicList = new ArrayList<>();
    Context mContext;
    private OnDatabaseOperation onDatabaseOperation;
    private Snackbar snackbar;
    public final TextToSpeech textToSpeech;


    /**
     * A null list is replaced with an empty one, so getItemCount starts at 0.
     */
    public AdapterExamTopic(Context mContext, List<ExamTopic> examList) {
        this.mContext = mContext;

        if (examList == null)
            ExamTopicList = new ArrayList<>();
        else
            this.ExamTopicList = examList;
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // The language is set only when initialisation does not report ERROR; each adapter
                // instance owns its own engine.
                if (status != TextToSpeech.ERROR) {

                    AdapterExamTopic.this.textToSpeech.setLanguage(Locale.US);

                }

            }
        });
    }

    /**
     * Also stores the database-operation callback, which setOnDatabaseOperation can replace later.
     */
    public AdapterExamTopic(Context mContext, List<ExamTopic> examList, OnDatabaseOperation _onDatabaseOperation) {
        this.mContext = mContext;
        this.ExamTopicList = examList;
        this.onDatabaseOperation = _onDatabaseOperation;
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status != TextToSpeech.ERROR) {

                    AdapterExamTopic.this.textToSpeech.setLanguage(Locale.US);

                }

            }
        });
    }

    @NonNull
    @Override
    public AdapterExamTopic.ExamTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.exam_topic_list_item, parent, false);

        return new ExamTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamTopicViewHolder holder, int position) {

        ExamTopic topic = ExamTopicList.get(position);

        holder.txtBaseLangSentenceName.setText(topic.getTopicTextBaseLang());
        holder.txtForeignLangSentenceName.setText(topic.getTopicTextForeignLang());


    }

    @Override
    public int getItemCount() {
        return this.ExamTopicList.size();
    }

    /**
     * With isFromSearch false the list is replaced by topics; with true the topics are appended to
     * the list held now, which may be a list the caller passed in. For example, 3 held topics plus
     * 2 search results give 5 rows.
     */
    public void setData(List<ExamTopic> topics, boolean isFromSearch) {

        if (!isFromSearch) {
            this.ExamTopicList = topics;
        } else {
            this.ExamTopicList.addAll(topics);
        }

        notifyDataSetChanged();
    }

    public void setOnDatabaseOperation(OnDatabaseOperation onDatabaseOperation) {
        this.onDatabaseOperation = onDatabaseOperation;
    }

    public class ExamTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtBaseLangSentenceName, txtForeignLangSentenceName;


        public ExamTopicViewHolder(View view) {
            super(view);


            txtBaseLangSentenceName = view.findViewById(R.id.txtBaseLangSentenceName);
            txtForeignLangSentenceName = view.findViewById(R.id.txtForeignLangSentenceName);
            // Only the listen button gets this listener; the row itself has no click handling
            // here.
            view.findViewById(R.id.imgBtnListen).setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // The topic is read from the current adapter position at click time, before the view
            // id is checked.
            ExamTopic topic = ExamTopicList.get(getAdapterPosition());

            switch (v.getId()) {
                case R.id.imgBtnListen:

                    // Speaks the foreign-language text with the adapter's engine.
                    PublicData.Extras.speakText(mContext, textToSpeech, topic.getTopicTextForeignLang());

                    break;

                default:
                    break;
            }


        }


    }


}
