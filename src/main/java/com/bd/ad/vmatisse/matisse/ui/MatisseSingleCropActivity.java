/*
 * Picker screen that loads albums, shows the chosen album's media in a MediaSelectionFragment, and
 * sends a tapped item to a square, free-style crop. On success it returns the cropped file's Uri
 * under EXTRA_DATA. It also handles preview and apply of a multi-item selection, returning Uris,
 * resolved paths and the original flag, and camera capture that returns one Uri and path. Data
 * flows from albumCollection.load() to onAlbumLoad and then updateAlbumFragment; the fragment
 * calls back through onUpdate, onMediaClick, capture and checkedItem. selectedCollection,
 * albumCollection and originalEnabled survive recreation through the saved-state bundle.
 */
package com.bd.ad.vmatisse.matisse.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.MimeType;
import com.bd.ad.vmatisse.matisse.internal.entity.Album;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.internal.model.AlbumCollection;
import com.bd.ad.vmatisse.matisse.internal.model.SelectedItemCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.MediaSelectionFragment;
import com.bd.ad.vmatisse.matisse.internal.ui.SelectedPreviewActivity;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.AlbumCursorAdapter;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.AlbumItemListeners;
import com.bd.ad.vmatisse.matisse.internal.ui.adapter.ItemCheckHandler;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.AlbumPopupWindow;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.CheckRadioView;
import com.bd.ad.vmatisse.matisse.internal.ui.widget.IncapableDialog;
import com.bd.ad.vmatisse.matisse.internal.utils.FileSizeUtils;
import com.bd.ad.vmatisse.matisse.internal.utils.MediaPathResolver;
import com.bd.ad.vmatisse.matisse.internal.utils.MediaStoreCaptureManager;
import com.bd.ad.vmatisse.matisse.internal.utils.SingleMediaScanner;
import com.bd.ad.vmatisse.matisse.ucrop.MatisseCrop;

import java.io.File;
import java.util.ArrayList;

public class MatisseSingleCropActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, AlbumCollection.AlbumCallbacks,
        MediaSelectionFragment.SelectionUpdateListener,
        AlbumItemListeners.OnAlbumSelectListener, AlbumItemListeners.OnAlbumCursorListener,
        AlbumItemListeners.OnAlbumResetListener {

    /**
     * Result extras: the selected Uris, their resolved file paths and the original flag.
     * CHECK_STATE keys the saved original flag, and EXTRA_DATA carries the cropped image Uri.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String CHECK_STATE = "checkState";
    public static final String EXTRA_DATA = "data";

    /**
     * onActivityResult uses these to tell results apart. The camera permission request uses the
     * separate code 1.
     */
    private static final int REQUEST_CODE_PREVIEW = 23;
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int REQUEST_CODE_CROP = 674;

    private final AlbumCollection albumCollection = new AlbumCollection();
    /**
     * Created at field initialisation with this activity. Its saved state is restored later, in
     * onCreate.
     */
    private final SelectedItemCollection selectedCollection = new SelectedItemCollection(this);
    private MatisseConfig selectionSpec;

    private AlbumPopupWindow albumSpinner;

    private AlbumCursorAdapter albumAdapter;
    private TextView previewButton;
    private TextView applyButton;
    private View container;
    private View emptyView;
    private LinearLayout originalLayout;
    private CheckRadioView originalCheckBox;
    /**
     * Whether the user asked for originals. It is saved under CHECK_STATE, sent back in results,
     * and forced off by updateOriginalState when an oversized GIF is selected.
     */
    private boolean originalEnabled;
    private View maskView;

    /**
     * Stays null unless capture is enabled, which is why startCapture checks it.
     */
    private MediaStoreCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every option branch in this screen reads this shared config instance.
        selectionSpec = MatisseConfig.getInstance();
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.black);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        // A disabled picker cancels before setContentView. The return is required because no views
        // are bound after this point.
        if (!selectionSpec.enabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        setContentView(R.layout.matisse_single_activity);

        if (selectionSpec.captureEnabled) {
            captureManager = new MediaStoreCaptureManager(this);
            // Enabling capture without a strategy fails immediately, at screen start.
            if (selectionSpec.captureStrategy == null) {
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            }
            captureManager.setCaptureStrategy(selectionSpec.captureStrategy);
        }

        View view = findViewById(R.id.layout_top_bar);
        // 返回按钮设置
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        previewButton = findViewById(R.id.button_preview);
        applyButton = findViewById(R.id.button_apply);
        previewButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        container = findViewById(R.id.container);
        emptyView = findViewById(R.id.empty_view);
        originalLayout = findViewById(R.id.originalLayout);
        originalCheckBox = findViewById(R.id.original);
        originalLayout.setOnClickListener(this);

        // The selection is restored before updateBottomToolbar, so the button states reflect the
        // restored count.
        selectedCollection.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            originalEnabled = savedInstanceState.getBoolean(CHECK_STATE);
        }

        updateBottomToolbar();

        maskView = findViewById(R.id.matisse_activity_mask);

        // The cursor starts as null and arrives later through swapCursor in onAlbumLoad. Whether
        // MP4 is among the allowed types is passed to both the adapter and the popup.
        albumAdapter = new AlbumCursorAdapter(this, null, false,
                selectionSpec.mimeTypes.contains(MimeType.MP4));
        albumSpinner = new AlbumPopupWindow(this,
                selectionSpec.mimeTypes.contains(MimeType.MP4));
        albumSpinner.setOnItemSelectedListener(this);
        TextView selectedAlbum = findViewById(R.id.selected_album);
        albumSpinner.setAnchorView(selectedAlbum);
        albumSpinner.setTopBar(view);
        albumSpinner.setAdapter(albumAdapter);
        albumSpinner.setVisibilityListener(albumSpinnerListener);
        // Order matters: register the callbacks, restore the saved album position, then start the
        // load, which ends in onAlbumLoad.
        albumCollection.onCreate(this, this);
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.load();
    }

    /**
     * Dims the content behind the album popup only while the popup is open.
     */
    private final AlbumPopupWindow.OnPopupVisibilityListener albumSpinnerListener =
            new AlbumPopupWindow.OnPopupVisibilityListener() {
        @Override
        public void onPopupShow() {
            maskView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPopupDismiss() {
            maskView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Everything saved here is read back in onCreate: both collections and the original flag.
        selectedCollection.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_STATE, originalEnabled);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        albumCollection.onDestroy();
        // The config instance outlives this screen, so clearing these stops it from holding the
        // caller's listeners after the screen is gone.
        selectionSpec.onCheckedListener = null;
        selectionSpec.onSelectedListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always reports a cancelled result, whatever is selected.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, including a cancelled crop or preview.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Preview result. If the user applied from preview, the screen returns that selection
        // directly. Otherwise the edited selection is copied back and the visible grid is
        // refreshed.
        if (requestCode == REQUEST_CODE_PREVIEW) {
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selection = resultBundle.getParcelableArrayList("state_selection");
            originalEnabled = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type", 0);
            if (data.getBooleanExtra("extra_result_apply", false)) {
                Intent result = new Intent();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (selection != null) {
                    for (Item item : selection) {
                        selectedUris.add(item.getUri());
                        // Each Uri is resolved to a path in the same loop, so both lists keep the
                        // same order and length.
                        selectedPaths.add(MediaPathResolver.resolve(this, item.getUri()));
                    }
                }
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
                setResult(RESULT_OK, result);
                finish();
            } else {
                selectedCollection.overwrite(selection, collectionType);
                // Found by the tag that updateAlbumFragment uses when it adds the fragment.
                Fragment mediaSelectionFragment = getSupportFragmentManager().findFragmentByTag(
                        MediaSelectionFragment.class.getSimpleName());
                if (mediaSelectionFragment instanceof MediaSelectionFragment) {
                    ((MediaSelectionFragment) mediaSelectionFragment).refresh();
                }
                updateBottomToolbar();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE) {
            // Capture returns exactly one Uri and path from captureManager. The result is set
            // before finish so the caller receives it.
            Uri uri = captureManager.getCurrentPhotoUri();
            String path = captureManager.getCurrentPhotoPath();

            ArrayList<Uri> selected = new ArrayList<>();
            selected.add(uri);
            ArrayList<String> selectedPath = new ArrayList<>();
            selectedPath.add(path);

            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
            resultIntent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPath);
            setResult(RESULT_OK, resultIntent);
            // Runs a media scan on the new file path; the callback only logs.
            new SingleMediaScanner(getApplicationContext(), path,
                    () -> Log.i("SingleMediaScanner", "scan finish!"));
            finish();
        } else if (requestCode == REQUEST_CODE_CROP) {
            handleCropResult(data);
        }
    }

    private void updateBottomToolbar() {
        // Zero selected disables both buttons. Any count of one or more enables them, since both
        // remaining branches do the same.
        int selectedCount = selectedCollection.count();
        if (selectedCount == 0) {
            previewButton.setEnabled(false);
            applyButton.setEnabled(false);
        } else if (selectedCount == 1 && selectionSpec.isSelectable()) {
            previewButton.setEnabled(true);
            applyButton.setEnabled(true);
        } else {
            previewButton.setEnabled(true);
            applyButton.setEnabled(true);
            selectionSpec.mimeTypes.contains(MimeType.MP4);
        }

        if (selectionSpec.showOriginalOption) {
            originalLayout.setVisibility(View.VISIBLE);
            updateOriginalState();
        } else {
            // INVISIBLE rather than GONE keeps the space the original option takes in the toolbar.
            originalLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reflects the flag on the checkbox. If the flag is on while any selected GIF is over the
     * limit, it shows an error and switches the flag off.
     */
    private void updateOriginalState() {
        originalCheckBox.setChecked(originalEnabled);
        if (countOverMaxSize() > 0) {
            if (originalEnabled) {
                IncapableDialog dialog = IncapableDialog.newInstance("",
                        getString(R.string.error_over_original_size, selectionSpec.originalMaxSize));
                dialog.show(getSupportFragmentManager(),
                        IncapableDialog.class.getName());

                originalCheckBox.setChecked(false);
                originalEnabled = false;
            }
        }
    }

    /**
     * Counts only GIF items whose size, after FileSizeUtils.getSize converts item.size, exceeds
     * originalMaxSize. For example, with a limit of 5, a GIF converting to 6.2 is counted; a
     * non-GIF item never is.
     */
    private int countOverMaxSize() {
        int count = 0;
        int selectedCount = selectedCollection.count();
        for (int i = 0; i < selectedCount; i++) {
            Item item = (Item) selectedCollection.asList().get(i);
            if (item.isGif()) {
                float size = FileSizeUtils.getSize(item.size);
                if (size > selectionSpec.originalMaxSize) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_preview) {
            // Sends the current selection and original flag to the preview screen. Its answer
            // comes back under REQUEST_CODE_PREVIEW.
            Intent intent = new Intent(this, SelectedPreviewActivity.class);
            intent.putExtra("extra_default_bundle", selectedCollection.asBundle());
            intent.putExtra("extra_result_original_enable", originalEnabled);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else if (v.getId() == R.id.button_apply) {
            Intent intent = new Intent();
            // The casts require asUris and asPaths to return ArrayList instances, because these
            // extras take ArrayList; any other List type throws ClassCastException here.
            intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, (ArrayList<? extends Parcelable>) selectedCollection.asUris());
            intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, (ArrayList<String>) selectedCollection.asPaths());
            intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.originalLayout) {
            // Toggling is blocked while any oversized GIF is selected. The dialog shows that count
            // and the limit, and the flag stays unchanged.
            int count = countOverMaxSize();
            if (count > 0) {

                IncapableDialog incapableDialog = IncapableDialog.newInstance("",
                        getString(R.string.error_over_original_count, count, selectionSpec.originalMaxSize));
                incapableDialog.show(getSupportFragmentManager(),
                        IncapableDialog.class.getName());

                return;
            }

            // Flips the flag and tells the config's listener the new value.
            originalEnabled = !originalEnabled;
            originalCheckBox.setChecked(originalEnabled);
            if (selectionSpec.onCheckedListener != null) {
                selectionSpec.onCheckedListener.onCheck(originalEnabled);
            }
        }
    }

    @Override  // 选中相册
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reselecting the current album returns early, so its fragment is not rebuilt.
        if (position == albumAdapter.getCurrentPosition()) {
            return;
        }
        albumCollection.setStateCurrentSelection(position);
        // The cursor must sit on the chosen row before Album.valueOf reads it.
        albumAdapter.getCursor().moveToPosition(position);
        Album album = Album.valueOf(albumAdapter.getCursor());
        // Only the "all" album gets the capture entry, and only when capture is enabled.
        if (album.isAll() && MatisseConfig.getInstance().captureEnabled) {
            album.addCaptureItem();
        }
        updateAlbumFragment(album);
        albumAdapter.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override // 数据集查询完成回调
    public void onAlbumLoad(final Cursor cursor) {
        // The adapter gets the cursor at once. Choosing the default album is posted to the main
        // looper so the fragment transaction runs as its own message rather than inside the
        // loader's load-finished callback, where fragment commits are not allowed.
        albumAdapter.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Uses the restored album position when there was one, so a recreated screen reopens
            // the same album.
            cursor.moveToPosition(albumCollection.getCurrentSelection());
            albumSpinner.selectAlbum(MatisseSingleCropActivity.this, albumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            if (album.isAll() && MatisseConfig.getInstance().captureEnabled) {
                album.addCaptureItem();
            }
            updateAlbumFragment(album);
        });
    }

    @Override  // 数据集重置回调
    public void onAlbumReset() {
        // Drops the adapter's reference to the cursor being reset.
        albumAdapter.swapCursor(null);
    }

    // 根据选中相册切换文件列表
    private void updateAlbumFragment(Album entity) {
        // Only an empty "all" album shows the empty view. Any other album, even an empty one, gets
        // a fragment.
        if (entity.isAll() && entity.isEmpty()) {
            container.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Replace, not add, so only one grid exists; it is tagged for lookup in
            // onActivityResult.
            Fragment fragment = MediaSelectionFragment.newInstance(entity);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, MediaSelectionFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onUpdate() {
        // 更新底部操作按钮
        updateBottomToolbar();
        if (selectionSpec.onSelectedListener != null) {
            selectionSpec.onSelectedListener.onSelected(
                    selectedCollection.asUris(),
                    selectedCollection.asPaths());
        }
    }
    /**
     * 选中媒体文件
     *
     * @param item  选中的媒体数据
     */
    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        // A tap goes straight to cropping; it does not add the item to the selection.
        startCrop(item.getUri());
    }

    /**
     * 进入图片裁剪界面
     * @param uri 图片uri信息
     */
    private void startCrop(Uri uri) {
        // The millisecond timestamp makes each output name distinct: at 12345 the file is
        // avatar_crop/avatar_12345.png under the app's files directory.
        long nowTime = System.currentTimeMillis();
        File file = new File(getFilesDir(), "avatar_crop");
        // Creates the single folder level only when it is missing.
        if (!file.exists()) {
            file.mkdir();
        }
        File cropPhotoFile = new File(file, "avatar_" + nowTime + ".png");

        MatisseCrop.UCropOptions options = new MatisseCrop.UCropOptions();
        options.setCompressionSettings(1, 0, 0);
        // Free-style crop with a grid, no frame and a circular dim overlay. setAspectRatio below
        // sets the starting ratio to 1:1.
        options.setFreeStyleCrop(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(false);
        options.setHideBottomControls(false);
        options.setDimmedLayer(false);
        options.setToolbarColor(0xCC000000);
        options.setStatusBarColor(0x99000000);
        options.setCircleDimmedLayer(true);

        options.setMaxResultSize(0);
        options.setAspectRatio(1.0F, 1.0F);
        // The crop screen returns to onActivityResult under REQUEST_CODE_CROP.
        MatisseCrop.of(uri, Uri.fromFile(cropPhotoFile))
                .withOptions(options)
                .start(MatisseSingleCropActivity.this, REQUEST_CODE_CROP);
    }

    private static final String TAG = "MatisseActivity";

    /**
     * 处理图片裁剪后得到的结果
     */
    private void handleCropResult(Intent result) {
        // A null intent, a crop error or a missing output Uri each stop here without a result,
        // leaving the picker open.
        if (result == null) {
            return;
        }
        final Throwable cropError = MatisseCrop.getError(result);
        if (cropError != null) {
            // 裁剪失败
            Log.e(TAG, "图片裁剪出错：" + cropError.getLocalizedMessage());
            return;
        }
        // 裁剪成功
        final Uri resultUri = MatisseCrop.getOutput(result);
        if (resultUri == null) {
            Log.e(TAG, "图片裁剪出错：uri=null");
            return;
        }
        Log.d("TAG", "图片裁剪输出文件地址:" + resultUri.toString());


        // Unlike the other result paths, a crop returns a single Uri under EXTRA_DATA, not the
        // selection lists.
        Intent data = new Intent();
        data.putExtra(EXTRA_DATA, resultUri);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        // The fragment reads and updates the selection through this same instance.
        return selectedCollection;
    }

    @Override
    public void capture() {
        // If the camera permission is already granted, capture starts at once. Otherwise a request
        // with code 1 goes out and is resolved in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    private void startCapture() {
        // Null when capture is disabled, making this a no-op.
        if (captureManager != null) {
            captureManager.dispatchIntent(this, REQUEST_CODE_CAPTURE,
                    selectionSpec.mimeTypes.contains(MimeType.MP4));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果为空
        if (requestCode == 1 && grantResults.length > 0) {
            // If granted, capture starts. If denied and the system no longer shows a rationale
            // (the user chose not to be asked again), a dialog offers to open the app's settings.
            // A denial that still allows a rationale does nothing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCapture();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setTitle("权限申请")
                        .setMessage("在设置-应用-摸摸鱼-权限中开启相机权限，以正常使用相关功能")
                        .setPositiveButton("去设置", (dialog, which) -> {
                            Intent intent =  new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: scheme points the settings screen at this app's own
                            // details page.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }

    @Override
    public void checkedItem(Item item, boolean isChecked) {
        // Check-state changes are delegated to ItemCheckHandler, along with this activity.
        ItemCheckHandler.handle(this, item, isChecked);
    }
}
