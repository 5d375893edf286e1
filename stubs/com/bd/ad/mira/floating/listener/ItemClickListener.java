package com.bd.ad.mira.floating.listener;

/** Stand-in for the plug-in host's award menu item listener (same calls as LayerContract). */
public interface ItemClickListener extends com.bd.ad.mira.floating.contract.LayerContract {
}
