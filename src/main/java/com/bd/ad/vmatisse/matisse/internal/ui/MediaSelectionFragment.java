/*
 * Shows one album's media in a grid of square cells. The album comes from the fragment arguments
 * and the layout settings from the shared MatisseConfig, both read when the view is built. Items
 * load on a background thread and are handed back to the main thread through the empty view.
 * Selection state is not kept here: each bind asks the host activity, as SelectionUpdateListener,
 * for its SelectedItemCollection. Taps go to whichever AlbumItemListeners interfaces the activity
 * implements. The host calls refresh after it changes the selection so the check boxes redraw.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.internal.model.AlbumCollection;
import com.bd.ad.vmatisse.matisse.internal.model.SelectedItemCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.AlbumItemListeners;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.CheckView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid of one album's images, with a capture cell first in the "all" album when capture is on.
 * The host implements SelectionUpdateListener and the AlbumItemListeners it wants told.
 */
public class MediaSelectionFragment extends Fragment {

    /**
     * The host activity must implement this, since selection() casts requireActivity() to it on
     * every bind and on every check tap; any other host throws ClassCastException there.
     */
    public interface SelectionUpdateListener {
        SelectedItemCollection provideSelectedItemCollection();

        void onUpdate();
    }

    /**
     * Backing list of the grid, replaced only inside the block loadItems posts to the main thread.
     * It is indexed one behind the adapter position while the capture cell is shown.
     */
    private final List<Item> items = new ArrayList<>();
    private MatisseConfig selectionSpec;
    private Album album;
    private boolean showCapture;
    /**
     * Screen width divided by spanCount with integer division, e.g. 1080 / 4 = 270 px per side;
     * leftover pixels stay unused.
     */
    private int cellSize;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyView;

    /**
     * Stores the album under "extra_album", the key onCreateView reads back. A fragment made
     * without this factory has no arguments, and requireArguments then throws.
     */
    public static MediaSelectionFragment newInstance(Album album) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_album", album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selectionSpec = MatisseConfig.getInstance();
        album = requireArguments().getParcelable("extra_album");
        // The capture cell appears only in the "all" album, and only when the config turns capture
        // on.
        showCapture = album.isAll() && selectionSpec.captureEnabled;
        cellSize = getResources().getDisplayMetrics().widthPixels / selectionSpec.spanCount;

        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), selectionSpec.spanCount));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        root.addView(grid);
        emptyView = new TextView(requireContext());
        emptyView.setText("暂无图片");
        emptyView.setTextColor(0xFF999999);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Runs after adapter and emptyView are assigned, because the posted result uses both.
        loadItems();
        return root;
    }

    private void loadItems() {
        Context context = requireContext().getApplicationContext();
        // The "all" album passes a null bucket id; any other album passes its own id.
        String bucketId = album.isAll() ? null : album.id;
        // Each call makes its own single-thread executor. Calling shutdown right after execute
        // lets the queued load finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<Item> loaded = AlbumCollection.loadItems(context, selectionSpec.mimeTypes, bucketId);
            // Posting through emptyView moves the result onto the main thread. The isAdded check
            // drops the result if the fragment was removed while the load ran.
            emptyView.post(() -> {
                if (!isAdded()) {
                    return;
                }
                items.clear();
                items.addAll(loaded);
                adapter.notifyDataSetChanged();
                // With capture on, the grid always holds the capture cell, so the empty text shows
                // only when there are no items and no capture cell.
                emptyView.setVisibility(items.isEmpty() && !showCapture ? View.VISIBLE : View.GONE);
            });
        });
        executor.shutdown();
    }

    /** Redraws the check boxes after the selection changed. */
    public void refresh() {
        // adapter is null before onCreateView, so an early call does nothing. Otherwise every cell
        // rebinds and rereads the selection.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private SelectedItemCollection selection() {
        return ((SelectionUpdateListener) requireActivity()).provideSelectedItemCollection();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the capture cell, which can only be at position 0; every other position is
            // type 0, a media cell.
            return showCapture && position == 0 ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // A gap of 2 dp, e.g. 6 px at density 3. The check box margin is twice the gap.
            int gap = (int) (2 * getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(context);
            // Both sides are fixed to cellSize, so cells stay square whatever the span width.
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            cell.setPadding(gap, gap, gap, gap);
            if (viewType == 1) {
                TextView capture = new TextView(context);
                capture.setText("拍照");
                capture.setGravity(Gravity.CENTER);
                capture.setTextColor(Color.WHITE);
                capture.setBackgroundColor(0xFF666666);
                cell.addView(capture);
                // The tap is ignored unless the activity implements OnAlbumResetListener.
                cell.setOnClickListener(v -> {
                    if (getActivity() instanceof AlbumItemListeners.OnAlbumResetListener) {
                        ((AlbumItemListeners.OnAlbumResetListener) getActivity()).capture();
                    }
                });
            } else {
                SimpleDraweeView thumbnail = new SimpleDraweeView(context);
                thumbnail.setBackgroundColor(0xFFEEEEEE);
                cell.addView(thumbnail);
                // Child order matters: onBindViewHolder reads the thumbnail at index 0 and the
                // check box at index 1.
                CheckView checkView = new CheckView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
                params.setMargins(gap * 2, gap * 2, gap * 2, gap * 2);
                cell.addView(checkView, params);
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The capture cell carries no data for its position, so there is nothing to bind.
            if (getItemViewType(position) == 1) {
                return;
            }
            // With the capture cell shown, adapter position 5 maps to items index 4.
            Item item = items.get(showCapture ? position - 1 : position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            SimpleDraweeView thumbnail = (SimpleDraweeView) cell.getChildAt(0);
            CheckView checkView = (CheckView) cell.getChildAt(1);
            // The thumbnail size is cellSize scaled by thumbnailScale, e.g. 270 × 0.5 = 135 px.
            selectionSpec.imageEngine.loadGridImage(cell.getContext(), item.getContentUri(), thumbnail,
                    (int) (cellSize * selectionSpec.thumbnailScale));
            SelectedItemCollection selection = selection();
            // Countable mode shows the item's pick number; otherwise a plain checked or unchecked
            // state.
            if (selectionSpec.countable) {
                checkView.setCheckedNum(selection.checkedNumOf(item));
            } else {
                checkView.setChecked(selection.isSelected(item));
            }
            // The new state is the opposite of the selection read at tap time, not at bind time.
            // refresh then rebinds every cell, so the pick numbers of the other cells update too.
            checkView.setOnClickListener(v -> {
                if (getActivity() instanceof AlbumItemListeners.OnAlbumCursorListener) {
                    ((AlbumItemListeners.OnAlbumCursorListener) getActivity()).checkedItem(item, !selection().isSelected(item));
                    refresh();
                }
            });
            cell.setOnClickListener(v -> {
                if (getActivity() instanceof AlbumItemListeners.OnAlbumSelectListener) {
                    ((AlbumItemListeners.OnAlbumSelectListener) getActivity()).onMediaClick(album, item, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size() + (showCapture ? 1 : 0);
        }
    }
}
