/*
 * Previews the items listed in the launch bundle, starting on the first one shown as already
 * selected. When MatisseConfig disables preview, the screen closes at once with RESULT_CANCELED.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;

import java.util.List;

/**
 * Preview selected Items.
 */
public class SelectedPreviewActivity extends BasePreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MatisseConfig.getInstance().previewEnabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bundle bundleExtra = getIntent().getBundleExtra("extra_default_bundle");
        List<Item> selected = bundleExtra.getParcelableArrayList("state_selection");
        adapter.addAll(selected);
        adapter.notifyDataSetChanged();
        // In countable mode the first item is shown as number 1; otherwise it only shows a check.
        if (selectionSpec.countable) {
            checkView.setCheckedNum(1);
        } else {
            checkView.setChecked(true);
        }
        currentIndex = 0;
        Item item = selected.get(currentIndex);
        updateItemInfo(item);
    }
}
