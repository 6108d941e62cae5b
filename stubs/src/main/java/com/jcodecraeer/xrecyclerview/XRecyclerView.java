/*
 * The library's XRecyclerView also shows a loading footer row after the items, and checks for
 * load-more when scrolling comes to rest. This stub has no footer row and checks on every
 * onScrolled call, so here the last item is the caller's last row.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XRecyclerView, a RecyclerView with a refresh header and paging by load-more.
 *
 * The adapter given to setAdapter is shown behind one leading header row (here an empty row of no
 * height, as there is no pull-to-refresh), so the adapter's item i sits at position i + 1 of the
 * list: a row's getAdapterPosition() and getLayoutPosition() are its index plus one. getAdapter()
 * gives back the caller's adapter, whose change notifications reach the list.
 *
 * While the adapter has no items the empty view is shown instead of the list. When a scroll brings
 * the last row into view of a list taller than the screen, onLoadMore is called once; it is called
 * again only after loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private WrapAdapter wrapAdapter;
    private View emptyView;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData = false;
    private LoadingListener loadingListener;

    /**
     * Passes the caller's adapter changes on to the wrapper, one position further down, and keeps
     * the empty view in step.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null)
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(dataObserver);
        updateEmptyView();
    }

    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * This list has no pull-to-refresh gesture, so onRefresh is never called and there is nothing
     * to switch.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    /**
     * Called for every scroll, a drag, a fling or a jump with scrollToPosition alike. Being able to
     * scroll back up tells a list scrolled to its end from one that shows all its rows at once.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!loadingMoreEnabled || loadingListener == null || loadingData || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager))
            return;
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (wrapAdapter.getItemCount() > 1 && lastVisible == wrapAdapter.getItemCount() - 1 && canScrollVertically(-1)) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }

    private void updateEmptyView() {
        if (emptyView == null)
            return;
        boolean empty = wrapAdapter == null || wrapAdapter.adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Puts the header row at position 0 and the caller's rows after it, each bound by the caller's
     * adapter with its own index.
     */
    private static class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0)
                adapter.onBindViewHolder(holder, position - 1);
        }
    }
}
