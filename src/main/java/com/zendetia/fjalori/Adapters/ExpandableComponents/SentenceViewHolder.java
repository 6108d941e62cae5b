/*
 * Looks up a sentence row's two text views and its listen and favourite buttons once per holder,
 * and keeps them in public fields for a RecyclerView adapter to fill.
 */
package com.zendetia.fjalori.Adapters.ExpandableComponents;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetia.fjalori.R;

public class SentenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtAlbSentenceName, txtEngSentenceName;
    public ImageButton imgBtnListen, imgBtnFavoriteSentence;

    /**
     * The constructor registers no click listener on any view, so onClick runs only if this holder
     * is set as a listener later.
     */
    public SentenceViewHolder(View v) {
        super(v);
        txtAlbSentenceName = v.findViewById(R.id.txtAlbSentenceName);
        txtEngSentenceName = v.findViewById(R.id.txtEngSentenceName);
        imgBtnListen = v.findViewById(R.id.imgBtnListen);
        imgBtnFavoriteSentence = v.findViewById(R.id.imgBtnFavoriteSentence);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }
}
