/*
 * Shows sentence categories in a RecyclerView. Each row has a Glide-loaded cover image, base and
 * foreign language titles, optional subtitles, a listen button and a favourite star.
 * setCategoriesList stores one list in both categoryList, which rows are bound from, and
 * categoryListFilter, which ValueFilter searches; publishing a filter result replaces only
 * categoryList. Star taps flip the category's favourite flag, save it through the injected
 * CategoryTask and change the icon, and in favourites mode a confirmed removal also drops the row.
 * The listen button reloads the category through CategoryTask and speaks its foreign text.
 */
package com.zendetia.fjalori.Adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.zendetia.fjalori.Database.Entity.SentenceCategory;
import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.FjaloriApp;
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation;
import com.zendetia.fjalori.Interfaces.OnItemClickLIstener;
import com.zendetia.fjalori.R;
import com.zendetia.fjalori.Utilities.ColoredSnackBar;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.Utilities.TLTextToSpeech;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AdapterCategories extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows are bound from this list; after a filter publishes it holds only the matches, and every
     * holder position indexes into it, not into categoryListFilter.
     */
    List<SentenceCategory> categoryList = new ArrayList<>();
    /**
     * Source list that ValueFilter searches; setCategoriesList points it at the same object as
     * categoryList, so until a filter publishes, edits to one show in the other.
     */
    List<SentenceCategory> categoryListFilter = new ArrayList<>();
    private OnItemClickLIstener onItemClickLIstener;
    private Activity mActivity;
    /**
     * Optional; the two-argument constructor leaves it null, and then the callback after a
     * confirmed removal is skipped.
     */
    OnDatabaseOperation onDatabaseOperation;
    /**
     * Category of the most recent star tap; the confirm dialog's positive callback reads this
     * field when the user answers, not when the dialog opened.
     */
    SentenceCategory categoryTemp;
    /**
     * Built on the first getFilter call and reused afterwards.
     */
    ValueFilter valueFilter;
    /**
     * Optional status label; only the four-argument constructor supplies it. init puts the waiting
     * text in it, and it switches to the no-data text whenever the bound list becomes empty.
     */
    TextView txtNoData;
    public TextToSpeech textToSpeech;
    /**
     * When true, unfavouriting asks for confirmation and removes the row; when false the row stays
     * and a snackbar reports the change.
     */
    private boolean fromFavorites = false;

    private Snackbar snackbar;

    /**
     * Filled by FjaloriApp.appComponent.inject in init; the listen and star clicks call it.
     */
    @Inject
    CategoryTask categoryTask;

    public AdapterCategories(Activity activity, boolean _fromFavorites) {
        mActivity = activity;
        fromFavorites = _fromFavorites;
        init();
    }

    /**
     * txtNoData is assigned before init runs, so init can already show the waiting text in it.
     */
    public AdapterCategories(Activity activity, boolean _fromFavorites, TextView textView, OnDatabaseOperation onDatabaseOperation) {
        mActivity = activity;
        this.onDatabaseOperation = onDatabaseOperation;
        fromFavorites = _fromFavorites;
        txtNoData = textView;
        init();
    }

    public AdapterCategories(Activity activity, boolean _fromFavorites, OnDatabaseOperation onDatabaseOperation) {
        mActivity = activity;
        this.onDatabaseOperation = onDatabaseOperation;
        fromFavorites = _fromFavorites;
        init();
    }

    void init() {
        // Must run before any click is handled, since it fills categoryTask.
        FjaloriApp.appComponent.inject(this);
        if (txtNoData != null)
            txtNoData.setText(mActivity.getString(R.string.ju_lutem_prisni));
        // The init status is ignored here; this single engine serves every row's listen button.
        textToSpeech = new TLTextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type inflates the same layout; the type only affects holder reuse, see
        // getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);

        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final SentenceCategory category = categoryList.get(position);
        // Caches on disk with DiskCacheStrategy.ALL, shows the splash background if loading fails,
        // and applies fit-center scaling where Glide can.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(ContextCompat.getDrawable(mActivity, R.drawable.background_splash));
        options.optionalFitCenter();

        final DashboardViewHolder dashboardViewHolder = (DashboardViewHolder)holder;
        // The URL is the server base plus the category's relative cover path. Both listener
        // callbacks hide the spinner and reveal the image view; returning false lets Glide still
        // place the loaded image or the error drawable into coverImage.
        Glide.with(mActivity).load(PublicData.ServerInfo.serverURL + category.getCoverImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ((DashboardViewHolder) holder).progressBarCatImg.setVisibility(View.GONE);
                ((DashboardViewHolder) holder).coverImage.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ((DashboardViewHolder) holder).progressBarCatImg.setVisibility(View.GONE);
                ((DashboardViewHolder) holder).coverImage.setVisibility(View.VISIBLE);
                return false;
            }
        }).apply(options).into(dashboardViewHolder.coverImage);


        // The main texts are trimmed without a null check, so every category must have both. The
        // sub texts are optional and shown only when non-blank; a rebound holder hides them again.
        dashboardViewHolder.txtCategoryBaseLang.setText(String.format("%s", category.getBaseLangText().trim()));
        dashboardViewHolder.txtCategoryENG.setText(String.format("%s", category.getForeignLangText().trim()));

        if (category.getBaseLangSubText() != null && category.getBaseLangSubText().trim().length() > 0) {
            dashboardViewHolder.txtSubCategoryALB.setText(String.format("%s", category.getBaseLangSubText().trim()));
            dashboardViewHolder.txtSubCategoryALB.setVisibility(View.VISIBLE);
        } else
            dashboardViewHolder.txtSubCategoryALB.setVisibility(View.GONE);
        if (category.getForeignLangSubText() != null && category.getForeignLangSubText().trim().length() > 0) {
            dashboardViewHolder.txtSubCategoryENG.setText(String.format("%s", category.getForeignLangSubText().trim()));
            dashboardViewHolder.txtSubCategoryENG.setVisibility(View.VISIBLE);
        } else
            dashboardViewHolder.txtSubCategoryENG.setVisibility(View.GONE);


        // The icon follows the stored flag on each bind; the click handlers below also swap it
        // directly, so a tap shows without a rebind.
        if (category.isFavorite()) {

            ((DashboardViewHolder) holder).btnFavoriteCategory.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));

        } else {
            ((DashboardViewHolder) holder).btnFavoriteCategory.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));

        }


    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so an active filter changes the row count.
        return this.categoryList.size();
    }

    /**
     * Returns the live displayed list, which after filtering holds only the matches.
     */
    public List<SentenceCategory> getData() {
        return this.categoryList;
    }

    public void setOnItemClickLIstener(final OnItemClickLIstener onItemClickLIstener) {
        this.onItemClickLIstener = onItemClickLIstener;
    }

    /**
     * Both fields get the same reference, so the filter source and the shown rows start as one
     * list. An empty list switches txtNoData to the no-data text, while a non-empty one leaves its
     * text as it was.
     */
    public void setCategoriesList(List<SentenceCategory> categoryList) {


        this.categoryList = categoryList;
        this.categoryListFilter = categoryList;

        if (this.categoryList.size() == 0 && txtNoData != null)
            txtNoData.setText(mActivity.getString(R.string.nuk_ka_te_dhena));

        notifyDataSetChanged();

    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults results = new FilterResults();

            // A null or empty query returns the source list itself rather than a copy, so
            // publishing it makes categoryList and categoryListFilter one list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SentenceCategory> filterList = new ArrayList<SentenceCategory>();
                for (int i = 0; i < categoryListFilter.size(); i++) {

                    // Case-insensitive substring test on any of the four texts; e.g. the query
                    // "fam" upper-cases to "FAM" and matches a base text "Family" ("FAMILY"). Null
                    // sub texts are skipped, while the main texts are read without a null check.
                    if (categoryListFilter.get(i).getBaseLangText().toUpperCase()
                            .contains(constraint.toString().toUpperCase()) || categoryListFilter.get(i).getForeignLangText().toUpperCase()
                            .contains(constraint.toString().toUpperCase()) || (categoryListFilter.get(i).getBaseLangSubText() != null && categoryListFilter.get(i).getBaseLangSubText().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) || (categoryListFilter.get(i).getForeignLangSubText() != null && categoryListFilter.get(i).getForeignLangSubText().toUpperCase()
                            .contains(constraint.toString().toUpperCase()))) {
                        filterList.add(categoryListFilter.get(i));

                    }

                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = categoryListFilter.size();
                results.values = categoryListFilter;
            }

            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {


            // Replaces only the displayed list; categoryListFilter keeps the unfiltered source for
            // the next query.
            categoryList = (ArrayList<SentenceCategory>) results.values;


            if (categoryList.size() == 0 && txtNoData != null)
                txtNoData.setText(mActivity.getString(R.string.nuk_ka_te_dhena));

            notifyDataSetChanged();

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    /**
     * Holds one row's views and handles taps on the row, the listen button and the star, told
     * apart by view id.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtCategoryBaseLang, txtCategoryENG, txtSubCategoryALB, txtSubCategoryENG;
        public ImageView coverImage;
        public ImageButton btnFavoriteCategory, imgBtnListenCategory;
        public AVLoadingIndicatorView progressBarCatImg;

        public DashboardViewHolder(View view) {
            super(view);

            txtCategoryBaseLang = view.findViewById(R.id.txtCategoryBaseLang);
            txtCategoryENG = view.findViewById(R.id.txtCategoryForeignLang);
            txtSubCategoryALB = view.findViewById(R.id.txtSubCategoryBaseLang);
            txtSubCategoryENG = view.findViewById(R.id.txtSubCategoryForeignLang);
            coverImage = view.findViewById(R.id.coverImage);
            btnFavoriteCategory = view.findViewById(R.id.btnFavoriteCategory);
            imgBtnListenCategory = view.findViewById(R.id.imgBtnListenCategory);
            progressBarCatImg = view.findViewById(R.id.progressBarCatImg);

            // The row and both buttons share this holder as their listener, so onClick switches on
            // the tapped view's id.
            view.setOnClickListener(this);
            imgBtnListenCategory.setOnClickListener(this);
            btnFavoriteCategory.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.imgBtnListenCategory:
                    try {

                        // Loads the category again by id instead of using the bound object. The
                        // Handler is built on the clicking thread, so the callback runs there, and
                        // a null result speaks nothing.
                        categoryTask.getItem(categoryList.get(getAdapterPosition()).getIDCategory(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                if (msg.obj != null) {
                                    PublicData.Extras.speakText(mActivity, textToSpeech, ((SentenceCategory) msg.obj).getForeignLangText());
                                }

                                return true;
                            }
                        }));
                    } catch (Exception e) {
                        // Any exception while starting the lookup is only logged; the tap then has
                        // no effect.
                        Timber.d("onClick: %s", e.getMessage());
                    }


                    break;
                case R.id.btnFavoriteCategory:
                    // Read from the displayed list, so under a filter the position refers to the
                    // filtered rows.
                    categoryTemp = categoryList.get(getAdapterPosition());
                    if (categoryTemp.isFavorite()) {

                        if (fromFavorites) {
                            // In favourites mode removal waits for the positive button; the
                            // negative button only closes the dialog.
                            new MaterialDialog.Builder(mActivity)
                                    .title(mActivity.getString(R.string.jeni_te_sigurte_se_doni_te_largoni_nga_favoritet))
                                    .positiveText(mActivity.getString(R.string.po))
                                    .negativeText(mActivity.getString(R.string.jo))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            categoryTemp.setFavorite(false);
                                            // The reply handler ignores the result, so the icon
                                            // and lists below change whether or not the save
                                            // succeeds.
                                            categoryTask.update(new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    return false;
                                                }
                                            }), categoryTemp);

                                            btnFavoriteCategory.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                                            // The position is read before the removal. While no
                                            // filter is active both fields refer to the same list;
                                            // under a filter the row leaves the filter source too.
                                            categoryList.get(getAdapterPosition()).setFavorite(false);
                                            categoryList.remove(getAdapterPosition());
                                            categoryListFilter.remove(categoryTemp);
                                            notifyDataSetChanged();

                                            // Notifies the host with true once the row is gone
                                            // from the list.
                                            if (onDatabaseOperation != null)
                                                onDatabaseOperation.onCategoryClicked(true);

                                            dialog.dismiss();
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();

                        } else {
                            // Outside favourites mode the row stays visible with an empty star,
                            // and an info snackbar reports the removal.
                            categoryTemp.setFavorite(false);
                            categoryTask.update(new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    return false;
                                }
                            }), categoryTemp);

                            btnFavoriteCategory.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star_unchecked, null));
                            categoryList.get(getAdapterPosition()).setFavorite(false);

                            snackbar = Snackbar.make(v, mActivity.getString(R.string.kategoria_u_largua_nga_lista_e_favoriteve), Snackbar.LENGTH_LONG);
                            ColoredSnackBar.info(snackbar).show();

                        }


                    } else {
                        // Adding a favourite never asks for confirmation; the star fills and a
                        // success snackbar reports it.
                        categoryTemp.setFavorite(true);
                        categoryTask.update(new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                return false;
                            }
                        }), categoryTemp);

                        btnFavoriteCategory.setImageDrawable(VectorDrawableCompat.create(mActivity.getResources(), R.drawable.ic_star, null));
                        categoryList.get(getAdapterPosition()).setFavorite(true);

                        snackbar = Snackbar.make(v, mActivity.getString(R.string.category_was_added_to_favorites), Snackbar.LENGTH_LONG);
                        ColoredSnackBar.success(snackbar).show();

                    }


                    break;
                default:

                    // Plain row taps go to the registered listener with the adapter position; with
                    // no listener set they are ignored.
                    if (onItemClickLIstener != null) {
                        onItemClickLIstener.onClick(getAdapterPosition(), v);
                    }
                    break;
            }

        }
    }


}
