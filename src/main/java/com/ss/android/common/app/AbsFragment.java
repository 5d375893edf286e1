/*
 * Forwards the fragment's lifecycle callbacks to registered LifecycleListener objects and runs one
 * PagePresenter session per resumed period. On resume (Y) the fragment starts a presenter only
 * when none exists, getPageId gives a usable id and F() is true. Starting a presenter hands it the
 * queued initArgs and pendingItems. On pause (X) the fragment hands the presenter finishArgs and
 * drops it, so the next resume can start a fresh one. Subclasses turn sessions on by overriding
 * getPageId, which returns null by default, and can veto them through isPresenterEnabled.
 */
package com.ss.android.common.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import sdk.app.main.framework.fragment.FragmentHost;
import sdk.app.main.framework.fragment.LifecycleHost;
import sdk.app.main.framework.fragment.LifecycleListener;
import sdk.app.main.framework.fragment.ListenerHost;
import sdk.app.main.framework.fragment.PageHost;
import sdk.app.main.framework.fragment.permission.PermissionManager;
import sdk.app.main.monitor.ObserverRegistry;
import sdk.common.base.util.collection.ListenerList;
import sdk.common.core.event.listener.GlobalListeners;
import sdk.common.stats.page.session.PagePresenter;
import sdk.common.stats.page.session.PresenterItem;
import sdk.common.stats.page.session.PresenterParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsFragment extends Fragment implements FragmentHost, LifecycleHost, ListenerHost, PageHost {

    /**
     * Null entries are skipped by every forwarding loop; the list is emptied after onDestroy is
     * forwarded.
     */
    public ListenerList<LifecycleListener> listeners = new ListenerList<>();

    /**
     * Nothing here assigns it; T clears it only when a subclass has set it.
     */
    public List<Object> attachedObjects;

    /**
     * Applied to the presenter once, when it starts, and then emptied, so values added later wait
     * for the next start.
     */
    public Map<String, String> initArgs = new HashMap<>();

    public PagePresenter presenter;

    /**
     * Items collected while no presenter exists; startPresenter moves them into the new presenter
     * in list order.
     */
    public List<PresenterItem> pendingItems = new ArrayList<>();

    /**
     * Handed to the presenter in stopPresenter and then emptied.
     */
    public Map<String, String> finishArgs = new HashMap<>();


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }


    @Override
    public void T() {
        super.T();
        // Listeners hear onDestroy after the parent callback has run, then are all removed so none
        // receive further events.
        if (!this.listeners.isEmpty()) {

            for (LifecycleListener listener : this.listeners) {
                if (listener != null) {
                    listener.onDestroy();
                }
            }
            this.listeners.clear();
        }
        if (attachedObjects != null) {
            attachedObjects.clear();
        }

    }

    @Override
    public void e(Bundle outState) {
        /*
        Workaround for bug 19917
         */
        if (outState != null) {
            // A boolean entry under a fixed key is added before the parent sees the bundle; a null
            // bundle is passed through untouched.
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.e(outState);
    }

    @Override
    public void V() {
        // A fragment that is itself an Observer unregisters before the parent callback runs.
        if (this instanceof ObserverRegistry.Observer) {
            ObserverRegistry.unregister((ObserverRegistry.Observer) this);
        }
        super.V();
    }

    @Override
    public void X() {
        super.X();

        if (!this.listeners.isEmpty()) {

            for (LifecycleListener listener : this.listeners) {
                if (listener != null) {
                    listener.onPause();
                }
            }
        }
        // Runs after listeners hear onPause; this clears presenter, which lets the next Y start a
        // new session.
        stopPresenter();
    }

    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        // The result arrays go to the shared PermissionManager together with the value of d().
        PermissionManager.getInstance().onRequestPermissionsResult(d(), permissions, grantResults);
    }

    @Override
    public void Y() {
        super.Y();

        if (!this.listeners.isEmpty()) {

            for (LifecycleListener listener : this.listeners) {
                if (listener != null) {
                    listener.onResume();
                }
            }
        }

        // A live presenter is kept as is. An id ending in "null", such as "detail_null", is
        // skipped, but "detail_42" passes, and F() must also be true.
        if (presenter == null) {
            String conversationId = getPageId();
            if (conversationId != null && !conversationId.endsWith("null")) {
                if (F()) {
                    startPresenter();
                }
            }
        }
    }

    @Override
    public void a0() {
        super.a0();
        if (!this.listeners.isEmpty()) {
            for (LifecycleListener listener : this.listeners) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        }
    }


    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        this.listeners.add(listener);
    }


    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    public PresenterParams.Builder buildRequest() {
        String externalId = getPageId();
        // A null or empty id yields null, and createPresenter then builds nothing.
        if (externalId != null && externalId.length() > 0) {
            PresenterParams.Builder builder = new PresenterParams.Builder();
            builder.setId(externalId);
            return builder;
        } else {
            return null;
        }
    }


    /**
     * presenter is replaced only when params exist and isPresenterEnabled is true; otherwise the
     * field keeps its previous value.
     */
    public final void createPresenter() {
        PresenterParams.Builder builder = buildRequest();
        PresenterParams params = null;
        if (builder != null) {
            params = builder.build();
        }


        if (params != null && isPresenterEnabled()) {
            presenter = new PagePresenter(params);
            presenter.start();
        }
    }


    public String getPageId() {
        // With this default no presenter is ever created.
        return null;
    }


    public boolean isPresenterEnabled() {
        return true;
    }


    public final void startPresenter() {
        createPresenter();
        if (presenter != null) {

            // Each successful start registers a new listener instance, which overrides no methods.
            GlobalListeners.register(new GlobalListeners.Listener() {
            });
            // Args are applied before they are cleared, so each set reaches exactly one presenter.
            presenter.applyInitArgs(initArgs);
            if (initArgs != null) {
                initArgs.clear();
            }
            if (pendingItems != null && !pendingItems.isEmpty()) {
                for (PresenterItem item : pendingItems) {
                    presenter.addItem(item);
                }
                pendingItems.clear();
            }
        }
    }


    public final void stopPresenter() {
        if (presenter != null) {
            // Finish args are applied and cleared before the reference is dropped; with no
            // presenter, finishArgs stays queued.
            presenter.applyFinishArgs(finishArgs);
            if (finishArgs != null) {
                finishArgs.clear();
            }
            presenter = null;
        }
    }

}
