package com.bd.ad.mira.floating.listener;

/** Stand-in for the plug-in host's floating reward listener, passed where ItemClickListener is taken. */
public interface LayerContract extends ItemClickListener {
}
