/*
 * Supplies the login bind-phone switch through a three-level lookup and refreshes its stored JSON
 * when new settings arrive. The getter tries mCachedSettings, then mStorage parsed by
 * LoginSwitchParser, then a LoginSwitchHolder default, and caches any non-null result.
 * updateSettings obtains a settings object when none is passed and _sp_ flags or the VERSION check
 * call for one. It then writes the switch's raw JSON into mStorage and evicts the cached value, so
 * the next getter call parses the new string.
 */
package com.ss.union.login.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.d_2;
import com.bytedance.news.common.settings.a.f;
import com.bytedance.news.common.settings.api.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILoginSettings$$Impl implements ILoginSettings {

	/**
	 * Compared with the integer stored under the version key in updateSettings; a mismatch makes
	 * that call obtain settings and record this value.
	 */
	private final static int VERSION = 789014664;

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final Gson GSON;

	private g mStorage;

	private final ConcurrentHashMap<String, Object> mStickySettings;

	private final ConcurrentHashMap<String, Object> mTransientSettings;

	/**
	 * Parsed values keyed by setting name; the getter only puts non-null values here, and
	 * updateSettings removes an entry whenever it stores new JSON for it.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings;

	private final com.bytedance.news.common.settings.a.c_2 mInstanceCreator;

	static {
		GSON = new Gson();
	}

	private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

	private IEnsure iEnsure;

	public ILoginSettings$$Impl(g mStorage) {
		mStickySettings = new ConcurrentHashMap<>();
		mTransientSettings = new ConcurrentHashMap<>();
		mCachedSettings = new ConcurrentHashMap<>();

		// Builds helper instances by class token for both lookup paths; any class other than the
		// two listed yields null.
		mInstanceCreator = new com.bytedance.news.common.settings.a.c_2() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public <T> T a(Class<T> rawType) {
				PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rawType}, this, changeQuickRedirect, false, 11856);
				if (proxy.isSupported) {
					return (T) proxy.result;
				}
				if (rawType == LoginSwitchHolder.class) {
					return (T) new LoginSwitchHolder();
				}
				if (rawType == LoginSwitchParser.class) {
					return (T) new LoginSwitchParser();
				}
				return null;
			}
		};

		this.mStorage = mStorage;
		this.mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.getContext());
		this.iEnsure = d_2.a(IEnsure.class);
	}

	@Override
	public LoginSwitch getDyUserBindPhoneSwitch() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11858);
		if (proxy.isSupported) {
			return (LoginSwitch) proxy.result;
		}
		mExposedManager.a("is_dy_user_bind_phone_switch");
		LoginSwitch _value_;
		// ConcurrentHashMap stores no null values, so a null from get means the entry was removed
		// between containsKey and get, as updateSettings does; the holder default is then used and
		// the case is reported.
		if (mCachedSettings.containsKey("is_dy_user_bind_phone_switch")) {
			_value_ = (LoginSwitch) mCachedSettings.get("is_dy_user_bind_phone_switch");

			if (_value_ == null) {
				_value_ = com.bytedance.news.common.settings.a.b_2.a(LoginSwitchHolder.class, mInstanceCreator).a();
				if (iEnsure != null) {
					iEnsure.ensureNotReachHere("value == null " + "is_dy_user_bind_phone_switch");
				}
			}
		} else {
			// Cache miss: stored JSON is parsed only when mStorage is non-null and its b check
			// passes for the key; otherwise the holder default is used.
			if (mStorage != null && mStorage.b("is_dy_user_bind_phone_switch")) {
				String _json_ = mStorage.a("is_dy_user_bind_phone_switch");
				_value_ = com.bytedance.news.common.settings.a.b_2.a(LoginSwitchParser.class, mInstanceCreator).a(_json_);
			} else {
				_value_ = com.bytedance.news.common.settings.a.b_2.a(LoginSwitchHolder.class, mInstanceCreator).a();
			}
			// A null parse result is returned but not cached, so the next call goes back to
			// storage.
			if (_value_ != null) {
				mCachedSettings.put("is_dy_user_bind_phone_switch", _value_);
			}
		}
		return _value_;
	}

	@Override
	public void updateSettings(final com.bytedance.news.common.settings.api.d_2 settings) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] {settings}, this, changeQuickRedirect, false,
				11857);
		if (proxy.isSupported) {
			return;
		}
		com.bytedance.news.common.settings.api.d_2 setting = settings;
		f _sp_ = f.a(com.bytedance.news.common.settings.a.a_2.getContext());
		if (setting == null) {
			String version_key = "is_story_setting_" + "com.ss.union.login.settings.ILoginSettings";
			// If the stored value is anything other than VERSION, settings are obtained. When
			// mExposedManager.b() is true, VERSION is recorded only if a settings object came
			// back, so a null result leads to another attempt on the next call.
			if (VERSION != _sp_.c(version_key)) {
				// Settings version changed since the last update
				setting = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
				try {
					if (mExposedManager.b()) {
						if (setting != null) {
							_sp_.a(version_key, VERSION);
						}
					} else {
						_sp_.a(version_key, VERSION);
					}
				} catch (Throwable t) {
					if (setting != null) {
						_sp_.a(version_key, VERSION);
					}

					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				// Version matches: settings are still obtained when _sp_.c(key, "") is true, or
				// when mExposedManager.b() holds and _sp_.e(key) is false, in which case d(key)
				// follows.
				if (_sp_.c(version_key, "")) {
					setting = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
				} else {
					try {
						if (setting == null && mExposedManager.b()) {
							if (!_sp_.e(version_key)) {
								setting = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
								_sp_.d(version_key);
							}
						}
					} catch (Throwable t) {
						if (iEnsure != null) {
							iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
						}
					}
				}
			}
		}

		// Persisting needs both settings and storage. The raw item JSON replaces the stored string
		// and the cached parse is dropped before mStorage.a() runs. setting.c() is then saved
		// under the version key.
		if (setting != null && mStorage != null) {
			JSONObject _json_ = setting.a();
			if (_json_ != null && _json_.has("is_dy_user_bind_phone_switch")) {
				String _itemJson_ = _json_.optString("is_dy_user_bind_phone_switch");
				mStorage.a("is_dy_user_bind_phone_switch", _itemJson_);
				mCachedSettings.remove("is_dy_user_bind_phone_switch");
			}
			mStorage.a();
			_sp_.b("is_story_setting_" + "com.ss.union.login.settings.ILoginSettings", setting.c());
		} else if (setting != null) {

		}
	}
}
