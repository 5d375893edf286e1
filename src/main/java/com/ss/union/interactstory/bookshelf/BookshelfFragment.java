/*
 * Shows the signed-in user's bookshelf as a two-column grid and lets the user open, read, select
 * and batch-delete books. onCreate builds the selection-count view model and loading dialog,
 * onCreateView inflates the binding, and onViewCreated wires the views and then requests the shelf
 * with load type 1; pull-to-refresh requests it again with type 2. Each response goes through
 * renderBookShelf, which rebuilds shelfItems and pushes them to the adapter or switches to an
 * empty-state view. Adapter positions index straight into shelfItems, so every change to the list
 * is followed by a matching adapter update. Edit mode keeps the selection count in
 * ItemSelectedNumViewModel, and an observer relabels the edit bar from it.
 */
package com.ss.union.interactstory.bookshelf;

import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseFragment;
import com.ss.union.interactstory.base.CommonActivity;
import com.ss.union.interactstory.detail.adapter.Base2ColumnAdapter;
import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.interactstory.model.BookShelfModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.interactstory.model.ItemSelectedNumViewModel;
import com.ss.union.interactstory.model.PlayModel;
import com.ss.union.model.User;
import com.ss.union.interactstory.ui.LoadingDialog;
import com.ss.union.interactstory.utils.ISAmwayDialog;

import com.ss.union.interactstory.UserManager;
import common.story.client.core.binding.BookshelfBinding;
import common.story.client.core.binding.EmptyStateBinding;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.net.NetworkUtils;
import common.story.core.base.widget.util.DensityUtils;
import common.story.client.core.view.helper.MainThreadHandler;
import com.ss.union.interactstory.bookshelf.adapter.BookShelfAdapter;

import d.f.f.d.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BookshelfFragment extends BaseFragment {
    public BookShelfAdapter adapter;
    /**
     * Guard so setupRecyclerView builds the adapter, decoration and skeleton only once, even if it
     * is called again.
     */
    public boolean adapterReady;
    public BookshelfBinding binding;
    public ExposureHelper exposureHelper;
    public boolean isEditMode = false;
    public ItemSelectedNumViewModel itemSelectedViewModel;
    public LoadingDialog loadingDialog;
    public com.ethanhua.skeleton.e skeleton;
    /**
     * Mirror of what the adapter shows, indexed by adapter position. It is replaced with a new
     * list on each load or removal, and only the per-item flags are changed in place.
     */
    public List<BookShelfAdapter.ShelfItem> shelfItems = new ArrayList<>();
    /**
     * True while the empty view should act as a retry button. It is set by updateEmptyState(true)
     * and by an empty type-1 response. updateEmptyState(false) and hideEmptyState clear it, and
     * onBackClick reads it to choose between reloading and going home.
     */
    public boolean showingEmptyState = false;
    /**
     * Maps each adapter action string to a code from 0 to 3. Position -1 is ignored, and an
     * unknown action leaves the code at -1, which reaches the IllegalStateException at the end.
     */
    public final BookShelfAdapter.ItemClickListener itemClickListener = (v, position, fiction, action) -> {
        int actionType = -1;
        if (position == -1) {
            return;
        }
        Fiction itemFiction = this.shelfItems.get(position).getFiction();
        switch (action) {
            case "ITEM_CLICK_LONG":
                actionType = 2;
                break;
            case "START_READ":
                actionType = 1;
                break;
            case "ITEM_CLICK":
                actionType = 0;
                break;
            case "ITEM_EDIT":
                actionType = 3;
                break;
            default:
                break;
        }
        // Plain tap: throttled and checked for availability, then opens the detail page and logs
        // the click with its position.
        if (actionType == 0) {
            if (ClickThrottle.isFastClick() || !this.adapter.isItemAvailable(v.getContext(), position)) {
                return;
            }
            FictionNavigator.openFictionDetail(getActivity(), itemFiction.getId(), itemFiction.getName(), "bookshelf");
            EventReporter.logIdEvent("detail", itemFiction.getId());
            EventReporter.logItemClickEvent("bookshelf", position, itemFiction, true);
        } else if (actionType == 1) {
            if (ClickThrottle.isFastClick() || !this.adapter.isItemAvailable(v.getContext(), position)) {
                return;
            }
            PlayModel playModel = PlayModel.buildFromFiction(itemFiction);
            CommonActivity.launchGameEngine(getActivity(), playModel, "bookshelf");
            EventReporter.logItemEvent("bookshelf", position, itemFiction, 0L, true);
            EventReporter.logIdEvent("read", itemFiction.getId());
        } else if (actionType == 2) {
            enterEditMode();
        } else if (actionType == 3) {
            // Edit-mode tap flips the item's selection. The shared count moves first, so the
            // edit-bar observer sees the new number. For example, with 2 selected, tapping an
            // unselected item raises the count to 3 and then marks the item.
            if (ClickThrottle.isFastEditClick()) {
                return;
            }
            boolean selected = !this.shelfItems.get(position).isSelected();
            if (selected) {
                this.itemSelectedViewModel.increment();
                EventReporter.logEvent("bookshelf_edit_click", "collect");
            } else {
                this.itemSelectedViewModel.decrement();
                EventReporter.logEvent("bookshelf_edit_click", "deselect");
            }
            this.shelfItems.get(position).setSelected(selected);
            this.adapter.updateItem(position, this.shelfItems.get(position));
        } else {
            throw new IllegalStateException("Unexpected value: " + action);
        }
    };

    /**
     * The view comes from BookshelfBinding in onCreateView, not from a layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Needs the binding from onCreateView and the view model from onCreate. When offline, the
     * network-error view is shown at once, but onViewCreated still calls loadShelf afterwards.
     */
    public final void setupViews() {
        applyTopPadding(this.binding.titleBar);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            updateEmptyState(true);
        }
        setupRecyclerView();
        this.binding.refreshLayout.f(true);
        this.binding.refreshLayout.a(true);
        // Pull-to-refresh reloads with type 2, so renderBookShelf skips the type-1 empty-state
        // handling and logLoadResult reports nothing.
        this.binding.refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            logDebug("onRefresh");
            loadPage(2);
            this.binding.refreshLayout.i(true);
            logDebug("onRefresh");
        });
        this.binding.refreshLayout.i(true);
        // With no signed-in user, no data will arrive, so the empty-state root is made visible
        // right away.
        if (UserManager.getInstance().getUser() == null) {
            this.skeleton.b();
            this.binding.emptyState.getRoot().setVisibility(0);
        }
        // Relabels the edit bar from the count. Select-all turns into cancel-all only when the
        // count is nonzero and equals the adapter size: 4 of 4 shows cancel-all, while 0 of 0
        // still shows select-all. A nonzero count such as 3 shows the delete label formatted with
        // "(3)" in red, and zero restores the plain grey label.
        this.itemSelectedViewModel.getItemSelectedNum().a(getViewLifecycleOwner(), selectedNum -> {
            if (selectedNum.intValue() != 0 && selectedNum.intValue() == this.adapter.getItemCount()) {
                this.binding.editBar.selectAllText.setText(R.string.is_shelf_cancel_all);
            } else {
                this.binding.editBar.selectAllText.setText(R.string.is_shelf_all);
            }
            if (selectedNum.intValue() != 0) {
                this.binding.editBar.deleteText.setText(String.format(Locale.getDefault(), "删除 (%d)", selectedNum));
                this.binding.editBar.deleteText.setTextColor(getResources().getColor(R.color.is_color_edit_red));
                return;
            }
            this.binding.editBar.deleteText.setText(R.string.is_shelf_delete);
            this.binding.editBar.deleteText.setTextColor(getResources().getColor(R.color.is_color_edit_99));
        });
        this.binding.emptyState.actionButton.setOnClickListener(view -> onBackClick());
        this.binding.editButton.setOnClickListener(view -> onEditClick());
        this.binding.editBar.selectAllText.setOnClickListener(view -> onSelectAllClick());
        this.binding.editBar.deleteText.setOnClickListener(view -> onDeleteClick());
    }

    /**
     * Builds the grid, adapter and skeleton once. The adapter and skeleton must exist before
     * loadShelf runs, because its callbacks and updateEmptyState use them.
     */
    public final void setupRecyclerView() {
        if (this.adapterReady) {
            return;
        }
        this.adapterReady = true;
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        if (this.binding.recyclerView.getItemAnimator() != null) {
            this.binding.recyclerView.getItemAnimator().a(0L);
        }
        // The diff callback's a() compares items by equals(), while b() accepts only the same
        // instance.
        this.adapter = new BookShelfAdapter(this.itemClickListener, new androidx.recyclerview.widget.DiffUtil.ItemCallback<BookShelfAdapter.ShelfItem>() {
            @Override
            public boolean a(BookShelfAdapter.ShelfItem oldItem, BookShelfAdapter.ShelfItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean b(BookShelfAdapter.ShelfItem oldItem, BookShelfAdapter.ShelfItem newItem) {
                return oldItem == newItem;
            }
        });
        this.binding.recyclerView.a(new Base2ColumnAdapter.GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp), getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp)));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Skeleton placeholder shown while the shelf loads
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder skeletonBuilder = com.ethanhua.skeleton.c_2.a(this.binding.recyclerView);
        skeletonBuilder.a(this.adapter);
        skeletonBuilder.b(false);
        skeletonBuilder.a(false);
        skeletonBuilder.b(1200);
        skeletonBuilder.a(10);
        skeletonBuilder.c(R.layout.is_detail_recommend_item_skeleton_layout);
        this.skeleton = skeletonBuilder.a();
    }

    /**
     * setupViews must come before loadShelf: loadPage can call updateEmptyState synchronously when
     * no user is signed in, and that needs the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
        loadShelf();
    }

    /**
     * The view model is scoped to this fragment. The loading dialog is created once and is only
     * shown around the batch delete request.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.itemSelectedViewModel = ViewModelProviders.of(this).a(ItemSelectedNumViewModel.class);
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        this.loadingDialog = loadingDialog;
        loadingDialog.setMessage(R.string.is_loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BookshelfBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * Releases the adapter made in setupRecyclerView before the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        this.adapter.release();
        super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // A visibility change shows the no-books view only when the shelf holds no items.
        if (this.shelfItems.isEmpty()) {
            updateEmptyState(false);
        }
    }

    /**
     * Ignores both arguments, so every shelf change from any fiction leads to the same
     * refresh-layout call.
     */
    @Override
    public void onShelfStatus(int type, long fictionId) {
        this.binding.refreshLayout.b();
    }

    /**
     * On becoming visible, reports the current item count with the source tag. The exposure helper
     * exists only after the first valid response, so it is skipped before then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventReporter.logCountEvent(this.shelfItems.size(), getFrom());
            ExposureHelper exposureHelper = this.exposureHelper;
            if (exposureHelper == null) {
                return;
            }
            exposureHelper.setVisible(true);
        }
    }

    /**
     * Stores the caller's source tag under "from" in the arguments bundle.
     */
    public static BookshelfFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        BookshelfFragment fragment = new BookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 1 is the first load (from loadShelf and onBackClick) and type 2 is pull-to-refresh.
     * Without a user no request is made: the count 0 is logged only for type 1, and the no-books
     * view is shown. The request is bound to the DESTROY_VIEW event, so a callback does not touch
     * a discarded view.
     */
    public final void loadPage(final int type) {
        if (UserManager.getInstance().getUser() == null) {
            logLoadResult(type, 0);
            updateEmptyState(false);
            return;
        }
        ISInterfaceProvider.getInterface().getBookShelf().compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW)).a(() -> {
            logDebug("doFinally");
            com.ethanhua.skeleton.e skeletonScreen = this.skeleton;
            if (skeletonScreen != null) {
                skeletonScreen.b();
            }
            this.binding.refreshLayout.f();
        }).subscribe(new ResponseObserver<BookShelfModel>() {
            @Override
            public void onSuccess(BookShelfModel data) {
                // The load type is stamped on the response so renderBookShelf can branch on it. A
                // null body still reaches renderBookShelf, which returns early.
                if (data != null) {
                    data.loadType = type;
                }
                BookshelfFragment.this.renderBookShelf(data);
                // renderBookShelf rebuilds shelfItems from fresh ShelfItem objects, so a count
                // left over from edit mode is reset to 0.
                if (BookshelfFragment.this.isEditMode) {
                    BookshelfFragment.this.itemSelectedViewModel.setItemSelectedNum(0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                BookshelfFragment.this.logDebug("code =" + code + "  msg =" + msg);
                BookShelfModel bookShelfModel = new BookShelfModel();
                bookShelfModel.loadType = type;
                bookShelfModel.setCode(code);
                bookShelfModel.setMessage(msg);
                BookshelfFragment.this.renderBookShelf(bookShelfModel);
            }
        });
    }

    /**
     * Visibility 8 is GONE and 0 is VISIBLE. The container is shown even when a child view is
     * null, but images and texts are set only when all three children exist. error=true gives the
     * network-error image with a refresh action; false gives the no-books image with a
     * start-reading action.
     */
    public void updateEmptyView(View container, ImageView emptyImage, TextView actionButton, TextView messageText, boolean error) {
        if (container != null && container.getVisibility() == 8) {
            container.setVisibility(0);
        }
        if (emptyImage != null && actionButton != null && messageText != null) {
            if (error) {
                emptyImage.setImageResource(R.drawable.is_network_error);
                actionButton.setText(getResources().getString(R.string.is_network_refresh));
                messageText.setText(getResources().getString(R.string.is_network_error));
                return;
            }
            emptyImage.setImageResource(R.drawable.is_shelf_no_books);
            actionButton.setText(getResources().getString(R.string.is_shelf_start_read));
            messageText.setText(getResources().getString(R.string.is_shelf_no_bookd));
        }
    }

    /**
     * Only type 1 reports a count, so refreshes never produce this event. For example, a first
     * load returning 6 books logs 6.
     */
    public final void logLoadResult(int loadType, int count) {
        if (loadType == 1) {
            EventReporter.logCountEvent(count, getFrom());
        }
    }

    /**
     * Created once and bound to the grid. Each exposed cell is read through its view tag as a
     * Fiction, and cells with no fiction or id 0 are not reported.
     */
    public final void setupExposureHelper() {
        if (this.exposureHelper != null) {
            return;
        }
        this.exposureHelper = new ExposureHelper();
        this.exposureHelper.bind(this.binding.recyclerView, (view, exposed, position) -> {
            Fiction fiction = (Fiction) view.getTag();
            if (fiction == null || fiction.getId() == 0) {
                return;
            }
            EventReporter.logItemShowEvent("bookshelf", fiction, position, 0L, true);
        });
    }

    /**
     * Stores the error flag, so the no-books variant leaves showingEmptyState false. The grid is
     * hidden in both variants.
     */
    public final void updateEmptyState(boolean error) {
        this.showingEmptyState = error;
        View root = this.binding.emptyState.getRoot();
        EmptyStateBinding emptyStateBinding = this.binding.emptyState;
        updateEmptyView(root, emptyStateBinding.emptyImage, emptyStateBinding.actionButton, emptyStateBinding.messageText, error);
        if (!error) {
            // Only the no-books variant clears the adapter and shelfItems; the error variant leaves
            // its items in place.
            this.shelfItems = new ArrayList<>();
            this.adapter.setItems(Collections.emptyList());
        }
        if (this.binding.recyclerView.getVisibility() == 0) {
            this.binding.recyclerView.setVisibility(8);
        }
    }

    /**
     * Counterpart of updateEmptyState: clears the retry flag, hides the empty view and shows the
     * grid, touching visibility only when it actually changes.
     */
    public final void hideEmptyState() {
        this.showingEmptyState = false;
        View root = this.binding.emptyState.getRoot();
        if (root.getVisibility() == 0) {
            root.setVisibility(8);
        }
        if (this.binding.recyclerView.getVisibility() == 8) {
            this.binding.recyclerView.setVisibility(0);
        }
    }

    /**
     * Wraps each fiction in a new ShelfItem with both flags false, keeping the server order; an
     * empty list gives an empty result.
     */
    public final List<BookShelfAdapter.ShelfItem> toShelfItems(List<Fiction> list) {
        List<BookShelfAdapter.ShelfItem> items = new ArrayList<>();
        for (Fiction fiction : list) {
            items.add(new BookShelfAdapter.ShelfItem(fiction, false, false));
        }
        return items;
    }

    public final void loadShelf() {
        loadPage(1);
    }

    /**
     * Sets the count before the flags, so the observer already sees the total. For example, with 5
     * items select=true sets the count to 5, which shows cancel-all and "(5)".
     */
    public final void setAllSelected(boolean select) {
        this.itemSelectedViewModel.setItemSelectedNum(select ? this.adapter.getItemCount() : 0);
        if (select) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    /**
     * Sets every item's edit-mode flag to the argument and always clears its selection, then
     * pushes each index to the adapter one by one.
     */
    public final void setAllItemsChecked(boolean checked) {
        for (BookShelfAdapter.ShelfItem item : this.shelfItems) {
            item.setEditMode(checked);
            item.setSelected(false);
        }
        for (int i = 0; i < this.shelfItems.size(); i++) {
            this.adapter.updateItem(i, this.shelfItems.get(i));
        }
    }

    /**
     * The position must be valid for shelfItems. The selection count is left unchanged here, so
     * callers must keep it in step.
     */
    public final void setItemChecked(int position, boolean checked) {
        this.shelfItems.get(position).setSelected(checked);
        this.adapter.updateItem(position, this.shelfItems.get(position));
    }

    public final void selectAll() {
        for (int i = 0; i < this.shelfItems.size(); i++) {
            setItemChecked(i, true);
        }
    }

    public final void deselectAll() {
        for (int i = 0; i < this.shelfItems.size(); i++) {
            setItemChecked(i, false);
        }
    }

    /**
     * The host activity must be a MainActivity. The bottom tab bar is hidden and the container's
     * bottom margin set to 0, so the edit bar takes that space. The refresh layout gets h(false)
     * here, and exitEditMode reverses it with h(true).
     */
    public final void enterEditMode() {
        this.isEditMode = true;
        this.binding.refreshLayout.h(false);
        setAllItemsChecked(true);
        AppCompatActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            LinearLayout tabLayout = (LinearLayout) activity.findViewById(R.id.activity_main_tabLayout);
            FrameLayout rootView = (FrameLayout) activity.findViewById(R.id.activity_main_containerLayout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            tabLayout.setVisibility(8);
            rootView.setLayoutParams(layoutParams);
            this.binding.editBar.editBarLayout.setVisibility(0);
            this.binding.editButton.setText(R.string.is_shelf_complete);
        }
        EventReporter.logShowEvent("bookshelf_edit_show");
    }

    /**
     * Restores the 49dp bottom margin and the tab bar. setAllSelected(false) runs only when the
     * activity is present, but the count is reset to 0 either way.
     */
    public final void exitEditMode() {
        this.isEditMode = false;
        this.binding.refreshLayout.h(true);
        setAllItemsChecked(false);
        AppCompatActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            LinearLayout tabLayout = (LinearLayout) activity.findViewById(R.id.activity_main_tabLayout);
            FrameLayout rootView = (FrameLayout) activity.findViewById(R.id.activity_main_containerLayout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.bottomMargin = (int) DensityUtils.dp2px(activity, 49.0f);
            tabLayout.setVisibility(0);
            rootView.setLayoutParams(layoutParams);
            this.binding.editBar.editBarLayout.setVisibility(8);
            this.binding.editButton.setText(R.string.is_shelf_edit);
            setAllSelected(false);
        }
        this.itemSelectedViewModel.setItemSelectedNum(0);
    }

    /**
     * Click handler for the empty view's button. In the retry state it shows the grid again, calls
     * the skeleton's a() and reloads as type 1. Otherwise it switches the main activity to the
     * home tab and logs id 0.
     */
    public final void onBackClick() {
        if (this.showingEmptyState) {
            this.binding.emptyState.getRoot().setVisibility(8);
            this.binding.recyclerView.setVisibility(0);
            com.ethanhua.skeleton.e skeletonScreen = this.skeleton;
            if (skeletonScreen != null) {
                skeletonScreen.a();
            }
            loadPage(1);
        } else {
            if (MainActivity.getInstance() != null) {
                MainActivity.getInstance().switchHomeFragment();
            }
            EventReporter.logIdEvent("goread", 0L);
        }
    }

    /**
     * Builds a comma-separated id list for the batch request: ids 12 and 34 give "12,34", and an
     * empty list gives an empty string.
     */
    public final String joinFictionIds(List<Fiction> list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Fiction fiction = list.get(i);
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(fiction.getId());
        }
        return ids.toString();
    }

    /**
     * The selection is captured before the request, so the success handler logs the number that
     * was actually sent. The loading dialog is shown on subscribe, and the action passed to a(...)
     * dismisses it.
     */
    public final void removeSelectedFromShelf() {
        final List<Fiction> selected = getSelectedFictions();
        ISInterfaceProvider.getInterface().removeFromBookShelfBatch(joinFictionIds(selected)).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> {
            this.loadingDialog.show();
        }).a(() -> {
            this.loadingDialog.dismiss();
        }).subscribe(new ResponseObserver<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel data) {
                // On success the items are removed locally, without reloading. Edit mode is left
                // 200 ms later on the main thread, after refreshAfterRemoval has updated the list.
                EventReporter.logDeleteEvent("bookshelf_delete", selected.size());
                BookshelfFragment.this.refreshAfterRemoval();
                MainThreadHandler.get().postDelayed(() -> BookshelfFragment.this.exitEditMode(), 200L);
                ToastUtils.show(BookshelfFragment.this.getContext(), BookshelfFragment.this.getResources().getString(R.string.is_shelf_delete_success));
            }

            @Override
            public void onError(int code, String msg) {
                BookshelfFragment.this.logDebug("code =" + code + "  msg =" + msg);
                // A failed delete shows the network-error variant, which keeps shelfItems and
                // their selection in place.
                BookshelfFragment.this.updateEmptyState(true);
            }
        });
    }

    /**
     * Keeps the unselected items in their order and hands the same new list to both the field and
     * the adapter. For example, [A selected, B, C selected] becomes [B].
     */
    public final void removeSelectedItems() {
        List<BookShelfAdapter.ShelfItem> remainingShelfItems = new ArrayList<>();
        for (BookShelfAdapter.ShelfItem item : this.shelfItems) {
            if (!item.isSelected()) {
                remainingShelfItems.add(item);
            }
        }
        this.shelfItems = remainingShelfItems;
        this.adapter.setItems(remainingShelfItems);
    }

    /**
     * Returns the selected fictions in shelf order; the result is empty when nothing is selected.
     */
    public final List<Fiction> getSelectedFictions() {
        List<Fiction> fictions = new ArrayList<>();
        for (BookShelfAdapter.ShelfItem item : this.shelfItems) {
            if (item.isSelected()) {
                fictions.add(item.getFiction());
            }
        }
        return fictions;
    }

    /**
     * Only the right button leads to removeSelectedFromShelf. The left button's listener does
     * nothing itself.
     */
    public final void showDeleteConfirmDialog() {
        ISAmwayDialog amwayDialog = ISAmwayDialog.create(getContext());
        amwayDialog.hideTitle();
        amwayDialog.setContentStyle(R.string.is_shelf_dialog_content, 17.0f, n.a(getContext(), 45.0f), n.a(getContext(), 25.0f));
        amwayDialog.setLeftButton(R.string.is_shelf_dialog_choice_no, view -> {});
        amwayDialog.setRightButton(R.string.is_shelf_dialog_choice_yes, view -> removeSelectedFromShelf());
        amwayDialog.show();
    }

    /**
     * Does nothing on an empty grid. Otherwise it flips the flag and then enters or exits edit
     * mode, and both of those also set the flag themselves.
     */
    public final void onEditClick() {
        if (this.adapter.getItemCount() == 0) {
            return;
        }
        this.isEditMode = !this.isEditMode;
        if (this.isEditMode) {
            EventReporter.logIdEvent("edit", 0L);
            enterEditMode();
            return;
        }
        EventReporter.logEvent("bookshelf_edit_click", "done");
        exitEditMode();
    }

    /**
     * Acts as a toggle. It deselects everything only when the stored count equals the adapter
     * size; otherwise it selects all. For example, 3 of 5 selected becomes 5 of 5.
     */
    public final void onSelectAllClick() {
        if (this.adapter.getItemCount() <= 0) {
            return;
        }
        if (this.itemSelectedViewModel.getItemSelectedNum().a() != null && this.itemSelectedViewModel.getItemSelectedNum().a().intValue() == this.adapter.getItemCount()) {
            setAllSelected(false);
            EventReporter.logEvent("bookshelf_edit_click", "deselectall");
            return;
        }
        setAllSelected(true);
        EventReporter.logEvent("bookshelf_edit_click", "all");
    }

    /**
     * Runs only after a successful server delete. When nothing is left, the no-books variant
     * replaces the grid.
     */
    public final void refreshAfterRemoval() {
        removeSelectedItems();
        if (this.adapter.getItemCount() == 0) {
            updateEmptyState(false);
        }
    }

    /**
     * A null or zero count means there is nothing to delete, so no dialog is shown.
     */
    public final void onDeleteClick() {
        if (this.itemSelectedViewModel.getItemSelectedNum().a() == null || this.itemSelectedViewModel.getItemSelectedNum().a().intValue() == 0) {
            return;
        }
        showDeleteConfirmDialog();
        EventReporter.logEvent("bookshelf_edit_click", "delete");
    }

    /**
     * Calls the same refresh-layout method as onShelfStatus after sign-in.
     */
    @Override
    public void onUserLoggedIn(User user) {
        super.onUserLoggedIn(user);
        this.binding.refreshLayout.b();
    }

    /**
     * Skips the response if the activity is gone or the model is null. For type 1 with no data,
     * the empty root is shown and the retry flag set, so a failed first load can be retried from
     * onBackClick.
     */
    public final void renderBookShelf(BookShelfModel model) {
        if (FictionNavigator.isActivityDestroyed(this.activity) || model == null) {
            return;
        }
        logDebug("renderBookShelf");
        if (model.loadType == 1) {
            this.binding.refreshLayout.f();
            com.ethanhua.skeleton.e skeletonScreen = this.skeleton;
            if (skeletonScreen != null) {
                skeletonScreen.b();
            }
            if (model.getData() == null || model.getData().isEmpty()) {
                this.binding.emptyState.getRoot().setVisibility(0);
                this.showingEmptyState = true;
            }
        } else if (model.loadType == 2) {
            this.binding.refreshLayout.f();
            logDebug("TYPE_REFRESH");
        }
        // When isValid() is false, shelfItems and the adapter keep their old contents. A valid but
        // empty response switches to the no-books variant, which also clears the retry flag set
        // above.
        if (model.isValid()) {
            List<Fiction> fictions = model.getData();
            if (!model.getData().isEmpty()) {
                hideEmptyState();
                if (this.adapter != null) {
                    this.shelfItems = toShelfItems(fictions);
                    this.adapter.setItems(this.shelfItems);
                }
            } else {
                updateEmptyState(false);
            }
            // The exposure helper is created on the first valid response and reused after that.
            setupExposureHelper();
        }
        // For example, a valid first load of 3 books logs 3, and an invalid response logs 0.
        logLoadResult(model.loadType, model.isValid() ? model.getData().size() : 0);
    }
}
