/*
 * Shows sentence groups as expandable rows with their sentences as children, speaks a group's or
 * sentence's foreign text aloud, toggles favourite flags and narrows the list by a text query.
 * setData installs the list that every count, getter and row view reads. The filter later swaps
 * that shown list for narrowed copies built from the unfiltered source in
 * sentenceGroupsListFilter. A favourite click changes the entity in memory, then hands it to the
 * injected GroupTask or SentenceTask with a Handler whose callback refreshes the star, shows a
 * snackbar and tells the optional OnDatabaseOperation listener. The Dagger injection in each
 * constructor has to run before any favourite click, because the click handlers use both tasks.
 */
package com.zendetia.fjalori.Adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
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

import timber.log.Timber;

public class AdapterGroupSentecesExpandableListview extends BaseExpandableListAdapter
        implements Filterable {
    /**
     * Rotation angles in degrees for the expand indicator: 0 while a group is collapsed, 180 while
     * it is expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    /**
     * Both task fields are filled by FjaloriApp.appComponent.inject in the constructors and are
     * used only in the favourite click handlers.
     */
    @Inject
    GroupTask groupTask;
    @Inject
    SentenceTask sentenceTask;

    /**
     * Created lazily by getFilter and reused for every later query.
     */
    ValueFilter valueFilter;
    Activity mActivity;
    /**
     * The list currently on screen, which every count, getter and view method reads by position;
     * setData sets it and publishResults replaces it with each filter result.
     */
    List<SentenceGroup> sentenceGroupList = new ArrayList<>();
    /**
     * Unfiltered source that the filter searches. After setData it is the same list object as
     * sentenceGroupList, so until a query narrows the display, removing a group from the shown
     * list also removes it here.
     */
    List<SentenceGroup> sentenceGroupsListFilter = new ArrayList<>();
    /**
     * Holds the most recent snackbar built by a favourite callback; each new one replaces it.
     */
    private Snackbar snackbar;
    /**
     * When true, removing a favourite asks for confirmation first, and for a group it also drops
     * the row from the shown list.
     */
    private boolean fromFavorites = false;
    /**
     * Anchor for snackbars; the second constructor leaves it null, and then each snackbar anchors
     * to the clicked button instead.
     */
    private CoordinatorLayout mCoordinatorLayout;
    /**
     * Engine handed to PublicData.Extras.speakText by both listen buttons; its init listener
     * ignores the status it is given.
     */
    public final TextToSpeech textToSpeech;

    /**
     * Optional listener told the new favourite flag after each toggle; it may be null, so every
     * call is guarded.
     */
    private OnDatabaseOperation onDatabaseOperation;
    /**
     * When true, group rows also show their category name.
     */
    private boolean showPath;

    /**
     * Uses a plain TextToSpeech and keeps the given CoordinatorLayout as the snackbar anchor.
     */
    public AdapterGroupSentecesExpandableListview(Activity mActivity,
                                                  CoordinatorLayout coordinatorLayout,
                                                  boolean fromFavorites,
                                                  OnDatabaseOperation onDatabaseOperation,
                                                  boolean showPath) {
        FjaloriApp.appComponent.inject(this);
        // Copies the still-empty initial list, so the filter source holds nothing until setData
        // supplies data.
        sentenceGroupsListFilter = new ArrayList<>(sentenceGroupList);
        this.mActivity = mActivity;
        this.mCoordinatorLayout = coordinatorLayout;
        this.fromFavorites = fromFavorites;
        textToSpeech = new TextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });
        this.showPath = showPath;
        this.onDatabaseOperation = onDatabaseOperation;
    }

    /**
     * Same as the other constructor, but builds a TLTextToSpeech in the TextToSpeech field and
     * sets no CoordinatorLayout, so snackbars anchor to the clicked view.
     */
    public AdapterGroupSentecesExpandableListview(Activity mActivity ,
                                                  boolean fromFavorites,
                                                  OnDatabaseOperation onDatabaseOperation,
                                                  boolean showPath) {
        FjaloriApp.appComponent.inject(this);
        sentenceGroupsListFilter = new ArrayList<>(sentenceGroupList);
        this.mActivity = mActivity;
        this.fromFavorites = fromFavorites;

        textToSpeech = new TLTextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
        this.showPath = showPath;
        this.onDatabaseOperation = onDatabaseOperation;
    }

    /**
     * Counts the shown list, so after a query only groups with at least one matching sentence are
     * counted.
     */
    @Override
    public int getGroupCount() {
        return sentenceGroupList.size();
    }

    /**
     * Size of the group's own sentence list, which for a filtered copy holds only the matching
     * sentences.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return sentenceGroupList.get(groupPosition).getSentenceList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sentenceGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sentenceGroupList.get(groupPosition).getSentenceList().get(childPosition);
    }

    /**
     * Ids are plain positions, so a group gets a different id once filtering or a removal shifts
     * it; hasStableIds returns false so the list view does not rely on them.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Binds one group row, reusing convertView and its ViewHolderGroup tag when the list hands one
     * back. Because rows are recycled, each bind sets the texts, the star, both click listeners
     * and the indicator angle again, so state from the group previously shown in that view does
     * not carry over.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             final ViewGroup parent) {
        ViewHolderGroup holder;
        final View rowView;
        // On first use of a row, inflate the layout once and cache its views in a holder stored as
        // the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolderGroup();
            rowView = mActivity.getLayoutInflater().inflate(R.layout.item_group, parent,
                    false);
            holder.txtAlbGroupName = rowView.findViewById(R.id.txtAlbGroupName);
            holder.txtEngGroupName = rowView.findViewById(R.id.txtEngGroupName);
            holder.txtSentencePath = rowView.findViewById(R.id.txtSentencePath);
            holder.imgBtnFavoriteGroup = rowView.findViewById(R.id.imgBtnFavoriteGroup);
            holder.imgBtnListenGroup = rowView.findViewById(R.id.imgBtnListenGroup);
            holder.imgIndicator = rowView.findViewById(R.id.imgIndicator);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
            rowView = convertView;
        }

        final SentenceGroup sentenceGroup = sentenceGroupList.get(groupPosition);
        // Formatting with %s shows a null text as the word null instead of failing.
        holder.txtAlbGroupName.setText(String.format("%s", sentenceGroup.getBaseLangText()));
        holder.txtEngGroupName.setText(String.format("%s", sentenceGroup.getForeignLangText()));

        if (sentenceGroup.isFavorite()) {
            holder.imgBtnFavoriteGroup.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
        } else {
            holder.imgBtnFavoriteGroup.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
        }

        // The category line is shown only when showPath is on and the category name is non-empty;
        // a recycled row is hidden again otherwise.
        if (showPath) {
            if (!sentenceGroup.getCategoryName().equals("")) {
                holder.txtSentencePath.setText(String.format("%s", sentenceGroup.getCategoryName()));
                holder.txtSentencePath.setVisibility(View.VISIBLE);
            } else
                holder.txtSentencePath.setVisibility(View.GONE);
        }

        // Final copy of the holder so the anonymous click and Handler callbacks below can reach
        // this row's star button.
        final ViewHolderGroup viewHolderGroup = holder;
        // There are three paths. A favourite group in favourites mode asks for confirmation and
        // then drops its row. A favourite group elsewhere is simply un-favourited, and a
        // non-favourite group becomes a favourite. Each path changes the flag in memory and in the
        // filter source before handing the group to groupTask.update.
        holder.imgBtnFavoriteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (sentenceGroup.isFavorite()) {
                    if (fromFavorites) {
                        new MaterialDialog.Builder(mActivity)
                                .title(mActivity.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                .positiveText(mActivity.getString(R.string.po))
                                .negativeText(mActivity.getString(R.string.jo))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,
                                                        @NonNull DialogAction which) {
                                        // The flag changes before the update is queued, so
                                        // groupTask receives the group already un-favourited;
                                        // setSourceFavorite keeps the unfiltered original in step
                                        // when this row is a filtered copy.
                                        sentenceGroup.setFavorite(false);
                                        setSourceFavorite(sentenceGroup, false);

                                        // Handler(Callback) binds to the looper of the thread
                                        // running this click, the UI thread, so the callback can
                                        // touch views when groupTask delivers a message to it.
                                        groupTask.update(new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                viewHolderGroup.imgBtnFavoriteGroup.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                                // Removes by the position captured when the row was
                                                // bound; notifyDataSetChanged below then redraws the
                                                // list without that row.
                                                sentenceGroupList.remove(groupPosition);
                                                // Anchor to the CoordinatorLayout when one was
                                                // given, otherwise to the clicked button, while its
                                                // row is still attached.
                                                snackbar = Snackbar.make(mCoordinatorLayout != null ? mCoordinatorLayout : v, R.string.grupi_u_largua_nga_lista_e_favoriteve, Snackbar.LENGTH_SHORT);
                                                ColoredSnackBar.info(snackbar).show();
                                                notifyDataSetChanged();
                                                return false;
                                            }
                                        }), sentenceGroup);

                                        // Unlike the other two paths, here the listener is told
                                        // right after the update is queued rather than inside the
                                        // callback, with false because the flag was just cleared.
                                        if (onDatabaseOperation != null) {
                                            onDatabaseOperation.onGroupClicked(sentenceGroup.isFavorite());
                                        }

                                        dialog.dismiss();
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        // Outside favourites mode the row stays in the list; only the flag and
                        // star change.
                        sentenceGroup.setFavorite(false);
                        setSourceFavorite(sentenceGroup, false);

                        groupTask.update(new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                viewHolderGroup.imgBtnFavoriteGroup.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                // Sets the flag on the shown list's entry at this position, which
                                // is the same object as sentenceGroup as long as the shown list
                                // has not changed since the row was bound.
                                sentenceGroupList.get(groupPosition).setFavorite(false);
                                snackbar = Snackbar.make(mCoordinatorLayout != null ? mCoordinatorLayout : v, R.string.grupi_u_largua_nga_lista_e_favoriteve, Snackbar.LENGTH_SHORT);
                                ColoredSnackBar.info(snackbar).show();
                                if (onDatabaseOperation != null) {
                                    onDatabaseOperation.onGroupClicked(sentenceGroup.isFavorite());
                                }
                                return false;
                            }
                        }), sentenceGroup);
                    }
                } else {
                    // Making a group a favourite never asks for confirmation, in either mode.
                    sentenceGroup.setFavorite(true);
                    setSourceFavorite(sentenceGroup, true);

                    groupTask.update(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            viewHolderGroup.imgBtnFavoriteGroup.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
                            sentenceGroupList.get(groupPosition).setFavorite(true);
                            snackbar = Snackbar.make(mCoordinatorLayout != null ? mCoordinatorLayout : v, R.string.grupi_u_shtua_ne_listen_e_favoriteve, Snackbar.LENGTH_SHORT);
                            ColoredSnackBar.success(snackbar).show();

                            if (onDatabaseOperation != null) {
                                onDatabaseOperation.onGroupClicked(sentenceGroup.isFavorite());
                            }

                            return false;
                        }
                    }), sentenceGroup);
                }
            }
        });

        // Speaks only the group's foreign-language text.
        holder.imgBtnListenGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicData.Extras.speakText(mActivity,
                        textToSpeech,
                        sentenceGroup.getForeignLangText());
            }
        });

        // The angle is set on every bind rather than only when the state changes, so a recycled
        // indicator always matches whether its group is expanded.
        if (isExpanded) {
            holder.imgIndicator.animate()
                    .setDuration(300)
                    .rotation(ROTATED_POSITION);
        } else {
            holder.imgIndicator.animate()
                    .setDuration(300)
                    .rotation(INITIAL_POSITION);
        }

        return rowView;
    }

    /**
     * Binds one sentence row the same way getGroupView binds a group, reading the sentence from
     * the shown list. Filtered groups hold the same Sentence objects as the source groups, so a
     * sentence's favourite change needs no copy back the way groups need setSourceFavorite.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolderChild holder;
        final View rowView;
        if (convertView == null) {
            holder = new ViewHolderChild();
            rowView = mActivity.getLayoutInflater().inflate(R.layout.item_sentence_child, parent,
                    false);
            holder.txtAlbSentenceName = rowView.findViewById(R.id.txtAlbSentenceName);
            holder.txtEngSentenceName = rowView.findViewById(R.id.txtEngSentenceName);
            holder.imgBtnListen = rowView.findViewById(R.id.imgBtnListen);
            holder.imgBtnFavoriteSentence = rowView.findViewById(R.id.imgBtnFavoriteSentence);
            rowView.setTag(holder);

        } else {
            holder = (ViewHolderChild) convertView.getTag();
            rowView = convertView;
        }

        final Sentence tSentence = sentenceGroupList.get(groupPosition).getSentenceList().get(childPosition);
        holder.txtAlbSentenceName.setText(String.format("%s", tSentence.getBaseLangText()));
        holder.txtEngSentenceName.setText(String.format("%s", tSentence.getForeignLangText()));

        if (tSentence.isFavorite()) {
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
        } else {
            holder.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
        }

        holder.imgBtnListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicData.Extras.speakText(mActivity,
                            textToSpeech,
                            tSentence.getForeignLangText());
            }
        });

        final ViewHolderChild viewHolderChild = holder;
        // Same three paths as for groups, but using sentenceTask. In favourites mode a confirmed
        // removal only clears the flag and star, and no row is removed.
        holder.imgBtnFavoriteSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tSentence.isFavorite()) {
                    if (fromFavorites) {
                        new MaterialDialog.Builder(mActivity)
                                .title(mActivity.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                .positiveText(mActivity.getString(R.string.po))
                                .negativeText(mActivity.getString(R.string.jo))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog,
                                                        @NonNull DialogAction which) {
                                        tSentence.setFavorite(false);

                                        sentenceTask.update(new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                viewHolderChild.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                                if (onDatabaseOperation != null) {
                                                    onDatabaseOperation.onSentenceClicked(tSentence.isFavorite());
                                                }
                                                // The dialog is dismissed only once sentenceTask's
                                                // callback runs, and this path shows no snackbar,
                                                // unlike the unconfirmed removal below.
                                                dialog.dismiss();
                                                return false;
                                            }
                                        }), tSentence);
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        tSentence.setFavorite(false);

                        sentenceTask.update(new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                viewHolderChild.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                snackbar = Snackbar.make(mCoordinatorLayout != null ? mCoordinatorLayout : v, R.string.fjalia_u_largua_nga_lista_e_favoriteve, Snackbar.LENGTH_SHORT);
                                ColoredSnackBar.info(snackbar).show();
                                if (onDatabaseOperation != null) {
                                    onDatabaseOperation.onSentenceClicked(tSentence.isFavorite());
                                }

                                return false;
                            }
                        }), tSentence);
                    }
                } else {
                    tSentence.setFavorite(true);

                    sentenceTask.update(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            viewHolderChild.imgBtnFavoriteSentence.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
                            snackbar = Snackbar.make(mCoordinatorLayout != null ? mCoordinatorLayout : v, R.string.fjalia_u_shtua_ne_listen_e_favoritev, Snackbar.LENGTH_SHORT);
                            ColoredSnackBar.success(snackbar).show();
                            if (onDatabaseOperation != null) {
                                onDatabaseOperation.onSentenceClicked(tSentence.isFavorite());
                            }

                            return false;
                        }
                    }), tSentence);
                }
            }
        });

        return rowView;
    }

    /**
     * Returning false means child rows report no child clicks; the buttons inside them still
     * handle their own clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Keeps the caller's own list object in both fields rather than a copy, so the adapter reads
     * any later change the caller makes to it; any active query is dropped until the filter runs
     * again.
     */
    public void setData(List<SentenceGroup> sentenceGroupList) {
        this.sentenceGroupList = sentenceGroupList;
        this.sentenceGroupsListFilter = sentenceGroupList;
        notifyDataSetChanged();
    }

    /**
     * A filtered row is a copy, so the group it was made from in the filter source takes the same
     * favourite flag and keeps it once the filter is cleared.
     */
    private void setSourceFavorite(SentenceGroup group, boolean favorite) {
        // Matches by group id rather than by object, so the original is found even when the
        // clicked group is a filtered copy. A group with no match in the source leaves the source
        // unchanged.
        for (SentenceGroup source : sentenceGroupsListFilter)
            if (source.getIDGroup() == group.getIDGroup())
                source.setFavorite(favorite);
    }

    /**
     * Returns one shared ValueFilter, created on the first call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    /**
     * Cached views of one sentence row, stored as that row's tag.
     */
    class ViewHolderChild {
        public ImageButton imgBtnFavoriteSentence;
        public ImageButton imgBtnListen;
        public TextView txtEngSentenceName;
        public TextView txtAlbSentenceName;
    }

    /**
     * Cached views of one group row, stored as that row's tag.
     */
    class ViewHolderGroup {
        public ImageButton imgBtnFavoriteGroup;
        public ImageButton imgBtnListenGroup;
        public ImageButton imgIndicator;
        public TextView txtEngGroupName;
        public TextView txtAlbGroupName;
        public TextView txtSentencePath;
    }

    /**
     * Keeps groups that have at least one sentence whose base or foreign text contains the query,
     * ignoring case; group names themselves are not searched. performFiltering runs on Filter's
     * worker thread and builds its result from the source list; publishResults then swaps the
     * shown list on the UI thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            List<SentenceGroup> filteredList = new ArrayList<>();
            // A null or empty query skips the search and returns the source list itself, with
            // every group and its full sentence list.
            if (constraint != null && constraint.length() > 0) {

                for (SentenceGroup tSentenceGroup : sentenceGroupsListFilter) {
                    List<Sentence> sentenceList = tSentenceGroup.getSentenceList();
                    List<Sentence> tempSentence = new ArrayList<>();
                    for (Sentence sentence : sentenceList) {
                        // Both sides are lower-cased, so the query "Day" matches a sentence "good
                        // day" in either language field.
                        if (sentence.getBaseLangText().toLowerCase().contains(constraint.toString().toLowerCase())
                                || sentence.getForeignLangText().toLowerCase().contains(constraint.toString().toLowerCase())) {

                            tempSentence.add(sentence);
                        }
                    }

                    if (tempSentence.size() > 0) {
                        // A new group object keeps the original's full sentence list intact. For
                        // example, a group of 5 sentences with 2 matches yields a copy holding
                        // those 2. Favourite toggles on a filtered group row change the copy and,
                        // through setSourceFavorite, the original.
                        filteredList.add(new SentenceGroup(tSentenceGroup.getIDGroup(),
                                tSentenceGroup.getIDCategory(), tSentenceGroup.getBaseLangText(),
                                tSentenceGroup.getForeignLangText(), tSentenceGroup.isChecked(),
                                tSentenceGroup.isFavorite(), tempSentence));
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                results.count = sentenceGroupsListFilter.size();
                results.values = sentenceGroupsListFilter;
            }
            // Logs the size of the list shown before this result is published, not the filtered
            // count.
            Timber.tag("GroupSentenceFiltered").v(String.valueOf(sentenceGroupList.size()));
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Shows the result list directly; for an empty query that is the source list object
            // itself, so display and source are shared again, as after setData.
            sentenceGroupList = (ArrayList<SentenceGroup>) results.values;
            notifyDataSetChanged();
        }
    }
}
