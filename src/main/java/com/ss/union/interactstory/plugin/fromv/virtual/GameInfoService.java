/*
 * Keeps device ids reported per game id and hands them to clients that ask, holding a waiting
 * callback until the id arrives. Both maps are shared by every binder returned from onBind and are
 * only touched while holding the service's monitor. Remote callbacks run after the lock is
 * released. Each bind sends a broadcast before returning a new binder.
 */
package com.ss.union.interactstory.plugin.fromv.virtual;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syteto.game.IGameInfoCallBack;
import com.syteto.game.IGameInfoInterface;
import com.ss.union.interactstory.ISApplication;

import java.util.HashMap;

public class GameInfoService extends Service {
    public HashMap<String, String> didMap = new HashMap<>();
    public HashMap<String, IGameInfoCallBack> callbackMap = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        ISApplication.getInstance().sendBroadcast(new Intent("_VA_protected_com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION"));
        return new IGameInfoInterface.Stub() {

            @Override
            public void fetchDid(String gameAppId, IGameInfoCallBack callBack) throws RemoteException {
                String did;
                synchronized (GameInfoService.this) {
                    did = didMap.get(gameAppId);
                    if (TextUtils.isEmpty(did)) {
                        callbackMap.put(gameAppId, callBack);
                        return;
                    }
                }
                callBack.onDidFetch(did);
            }

            @Override
            public void setGameDid(String gameAppId, String did) {
                IGameInfoCallBack callBack;
                synchronized (GameInfoService.this) {
                    didMap.put(gameAppId, did);
                    // A waiting callback is removed and then called once, outside the lock. A
                    // failed remote call is logged.
                    callBack = callbackMap.remove(gameAppId);
                }
                if (callBack != null) {
                    try {
                        callBack.onDidFetch(did);
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                }
            }

            @Override
            public boolean isShowUserCenter(String gameAppId) {
                return false;
            }

            @Override
            public void cancelFetch(String gameAppId) {
                synchronized (GameInfoService.this) {
                    callbackMap.remove(gameAppId);
                }
            }
        };
    }
}
