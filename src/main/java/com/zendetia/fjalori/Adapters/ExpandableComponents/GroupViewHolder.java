/*
 * Looks up a group row's two text views and three image buttons once, when the holder is created,
 * and keeps them in public fields for an adapter to fill.
 */
package com.zendetia.fjalori.Adapters.ExpandableComponents;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetia.fjalori.R;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtAlbGroupName, txtEngGroupName;
    public ImageButton imgBtnListenGroup, imgBtnFavoriteGroup, imgIndicator;

    public GroupViewHolder(View v) {
        super(v);
        txtAlbGroupName = v.findViewById(R.id.txtAlbGroupName);
        txtEngGroupName = v.findViewById(R.id.txtEngGroupName);
        imgBtnFavoriteGroup = v.findViewById(R.id.imgBtnFavoriteGroup);
        imgBtnListenGroup = v.findViewById(R.id.imgBtnListenGroup);
        imgIndicator = v.findViewById(R.id.imgIndicator);
        // Only imgIndicator gets this holder as its click listener; the listen and favourite
        // buttons get none here.
        imgIndicator.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on imgIndicator matches the single case, which leaves all state unchanged.
        switch (id) {
            case R.id.imgIndicator:
                break;
        }
    }
}
