/*
 * Implements ISetting by reading each setting from a string store keyed by its JSON field name;
 * for structured settings the stored string is passed to the helper that b_2.a returns for that
 * key's parser class, and mInstanceCreator supplies the instances that helper asks for. Parsed
 * objects stay in mCachedSettings until updateSettings writes a new string for the same key and
 * removes the entry, so the next getter call parses again. Plain string settings are read from the
 * store on every call and are never cached. updateSettings is the only write path: when given null
 * it may load a settings object itself, then copies every known key found in that object's JSON
 * into the store. Each getter and updateSettings first passes the call to PatchProxy and returns
 * the proxy's result instead whenever it reports the call as supported.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.ss.union.interactstory.creator.MmyUgcIntroLink;
import com.ss.union.interactstory.creator.RuleSection;
import com.ss.union.interactstory.creator.UgcIntroLink;
import com.ss.union.interactstory.router.LegalUrl;
import com.ss.union.model.AdSwitchIntro;
import com.ss.union.model.core.Communication;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import lanrinor.TimeAdConfig;

// CHECKSTYLE:OFF
public class ISetting$$Impl implements ISetting {
	
	/**
	 * Compared in updateSettings with the int stored under "is_story_setting_" plus the
	 * interface's full name; a mismatch makes updateSettings load settings itself and then,
	 * depending on the checks there, store this value under that key.
	 */
	private static final int VERSION = 725265736;
	
	/**
	 * Passed to every PatchProxy.proxy call in this class together with a per-method number.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private static final Gson GSON = new Gson();
	
    private com.bytedance.news.common.settings.api.g mStorage;
	
    private final ConcurrentHashMap<String, Object> mStickySettings;
	
    private final ConcurrentHashMap<String, Object> mTransientSettings;
	
	/**
	 * Parsed values of structured settings, keyed by JSON field name. ConcurrentHashMap rejects
	 * null values, so getters put only non-null results, and updateSettings removes a key whenever
	 * it stores a new string for it.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings;
	
	private final com.bytedance.news.common.settings.a.c_2 mInstanceCreator;
	
	private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
	
	private IEnsure iEnsure;
	
	public ISetting$$Impl(com.bytedance.news.common.settings.api.g storage) {
		mStickySettings = new ConcurrentHashMap<String, Object>();
		mTransientSettings = new ConcurrentHashMap<String, Object>();
		mCachedSettings = new ConcurrentHashMap<String, Object>();
		// Returns a new no-argument instance for each parser or default class that the getters
		// pass to b_2.a along with this creator.
		mInstanceCreator = new com.bytedance.news.common.settings.a.c_2() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@SuppressWarnings("unchecked")
			@Override
			public <T> T a(Class<T> clazz) {
		    // When the proxy reports support, its result replaces the whole class lookup.
		    PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 9010);
		    if (result.isSupported) {
		        return (T) result.result;
		      }
				// Classes are compared by identity, so a subclass of a listed class is not
				// matched.
				if (clazz == com.ss.union.interactstory.settings.JsonParser.class) {
					return (T) new com.ss.union.interactstory.settings.JsonParser();
				}
				if (clazz == com.ss.union.interactstory.settings.CommunicationConfig.class) {
					return (T) new com.ss.union.interactstory.settings.CommunicationConfig();
				}
				if (clazz == com.ss.union.interactstory.settings.CommunicationParser.class) {
					return (T) new com.ss.union.interactstory.settings.CommunicationParser();
				}
				if (clazz == com.ss.union.interactstory.settings.HfPopTag.class) {
					return (T) new com.ss.union.interactstory.settings.HfPopTag();
				}
				if (clazz == com.ss.union.interactstory.settings.DefaultSettings.class) {
					return (T) new com.ss.union.interactstory.settings.DefaultSettings();
				}
				if (clazz == com.ss.union.interactstory.settings.JsonParser.class) {
					return (T) new com.ss.union.interactstory.settings.JsonParser();
				}
				if (clazz == com.ss.union.interactstory.settings.JsonParser.class) {
					return (T) new com.ss.union.interactstory.settings.JsonParser();
				}
				if (clazz == com.ss.union.interactstory.creator.UgcLinks.class) {
					return (T) new com.ss.union.interactstory.creator.UgcLinks();
				}
				if (clazz == com.ss.union.interactstory.creator.UgcIntroLinkParser.class) {
					return (T) new com.ss.union.interactstory.creator.UgcIntroLinkParser();
				}
				if (clazz == com.ss.union.interactstory.settings.AdSwitchIntros.class) {
					return (T) new com.ss.union.interactstory.settings.AdSwitchIntros();
				}
				if (clazz == com.ss.union.interactstory.settings.AdSwitchParser.class) {
					return (T) new com.ss.union.interactstory.settings.AdSwitchParser();
				}
				if (clazz == lanrinor.AdTimeConfigHolder.class) {
					return (T) new lanrinor.AdTimeConfigHolder();
				}
				if (clazz == lanrinor.TimeAdConfigParser.class) {
					return (T) new lanrinor.TimeAdConfigParser();
				}
				if (clazz == com.ss.union.interactstory.creator.CreatorRules.class) {
					return (T) new com.ss.union.interactstory.creator.CreatorRules();
				}
				if (clazz == com.ss.union.interactstory.creator.RuleSectionParser.class) {
					return (T) new com.ss.union.interactstory.creator.RuleSectionParser();
				}
				if (clazz == com.ss.union.interactstory.creator.CreatorLinks.class) {
					return (T) new com.ss.union.interactstory.creator.CreatorLinks();
				}
				if (clazz == com.ss.union.interactstory.creator.MmyUgcIntroLinkParser.class) {
					return (T) new com.ss.union.interactstory.creator.MmyUgcIntroLinkParser();
				}
				if (clazz == com.ss.union.interactstory.router.RouterConfig.class) {
					return (T) new com.ss.union.interactstory.router.RouterConfig();
				}
				if (clazz == com.ss.union.interactstory.router.LegalUrlParser.class) {
					return (T) new com.ss.union.interactstory.router.LegalUrlParser();
				}
				// Any class not listed above yields null.
				return null;
			}
		};
		
		// May be null; the getters then return their default, "" or null, and updateSettings
		// writes nothing.
		mStorage = storage;
		// Each getter calls a(key) on this manager before reading, and updateSettings consults its
		// b() when deciding whether to load settings.
		mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.getContext());
        // May be null; each use is guarded by a null check.
        iEnsure = com.bytedance.news.common.service.manager.d_2.a(IEnsure.class);
	}
	
	/**
	 * No default exists here: when the store is null or lacks "ad_switch" the result is null, and
	 * because null is never cached the store is read again on the next call.
	 */
	@Override
	public JSONObject getAdAbConfig() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9023);
    if (result.isSupported) {
        return (JSONObject) result.result;
    }
    mExposedManager.a("ad_switch");
		JSONObject value = null;
		
		// A hit returns the object parsed earlier; only updateSettings removes it.
		if (mCachedSettings.containsKey("ad_switch")) {
			 value = (JSONObject) mCachedSettings.get("ad_switch");
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("ad_switch")) {
						data = mStorage.a("ad_switch");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.JsonParser.class, mInstanceCreator).a(data);
					}	
			
			// Required because ConcurrentHashMap.put throws NullPointerException on null; a parse
			// that yields null is simply retried on the next call.
			if (value != null) {
				mCachedSettings.put("ad_switch", value);
		}
		}
		return value;
	}
	
	/**
	 * String settings bypass the cache: each call reads the store and yields "" when the store is
	 * null or lacks the key.
	 */
	@Override
	public String getOnlineQQ() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9014);
    if (result.isSupported) {
        return (String) result.result;
    }
    mExposedManager.a("online_qq");
		String value = "";
					if (mStorage != null && mStorage.b("online_qq")) {
			value = mStorage.a("online_qq");
		}	
		return value;
	}
	
	/**
	 * Cache first, then store, then default, keyed by "feedback_qq_group", with
	 * CommunicationParser for stored text and CommunicationConfig for the default.
	 */
	@Override
	public Communication getFeedbackQQGroupInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9020);
    if (result.isSupported) {
        return (Communication) result.result;
    }
    mExposedManager.a("feedback_qq_group");
		Communication value = null;
		
		if (mCachedSettings.containsKey("feedback_qq_group")) {
			 value = (Communication) mCachedSettings.get("feedback_qq_group");
        // containsKey and get are separate steps, and the map holds no nulls, so get returns null
        // only if another thread removed the entry in between, for example updateSettings storing
        // a new string. That race is reported through iEnsure and answered with the default, which
        // is not cached.
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.CommunicationConfig.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null feedback_qq_group");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("feedback_qq_group")) {
						data = mStorage.a("feedback_qq_group");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.CommunicationParser.class, mInstanceCreator).a(data);
					} else {
          // A missing key or null store gives the default, which is cached like a parsed value; it
          // is replaced only after updateSettings writes this key and removes the entry.
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.CommunicationConfig.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("feedback_qq_group", value);
		}
		}
		return value;
	}
	
	/**
	 * Uncached string setting, but a missing key falls back to the value obtained through b_2 for
	 * HfPopTag instead of "".
	 */
	@Override
	public String getStoryGuideStyle() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9011);
    if (result.isSupported) {
        return (String) result.result;
    }
    mExposedManager.a("storyguide_style");
		String value = null;
					if (mStorage != null && mStorage.b("storyguide_style")) {
			value = mStorage.a("storyguide_style");
    } else {
			value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.HfPopTag.class, mInstanceCreator).a();
		}	
		return value;
	}
	
	/**
	 * Uncached string read under the key spelled "mutlicard_style", which must match the spelling
	 * updateSettings writes; a missing key yields "".
	 */
	@Override
	public String getMultiCardStyle() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9019);
    if (result.isSupported) {
        return (String) result.result;
    }
    mExposedManager.a("mutlicard_style");
		String value = "";
					if (mStorage != null && mStorage.b("mutlicard_style")) {
			value = mStorage.a("mutlicard_style");
		}	
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_download_sdk_settings", with JsonParser for
	 * stored text and DefaultSettings for the default.
	 */
	@Override
	public JSONObject getDownloadSdkSettings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9015);
    if (result.isSupported) {
        return (JSONObject) result.result;
    }
    mExposedManager.a("is_download_sdk_settings");
		JSONObject value = null;
		
		if (mCachedSettings.containsKey("is_download_sdk_settings")) {
			 value = (JSONObject) mCachedSettings.get("is_download_sdk_settings");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.DefaultSettings.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_download_sdk_settings");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_download_sdk_settings")) {
						data = mStorage.a("is_download_sdk_settings");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.JsonParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.DefaultSettings.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_download_sdk_settings", value);
		}
		}
		return value;
	}
	
	/**
	 * Uncached string read; "" when the store is null or lacks "anydoor_switch".
	 */
	@Override
	public String getAnyDoorSwitch() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9016);
    if (result.isSupported) {
        return (String) result.result;
    }
    mExposedManager.a("anydoor_switch");
		String value = "";
					if (mStorage != null && mStorage.b("anydoor_switch")) {
			value = mStorage.a("anydoor_switch");
		}	
		return value;
	}
	
	/**
	 * Like getAdAbConfig: no default, so a missing key returns null and is re-read on every call.
	 */
	@Override
	public JSONObject getWebviewMonitorConfig() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9017);
    if (result.isSupported) {
        return (JSONObject) result.result;
    }
    mExposedManager.a("webview_monitor_config");
		JSONObject value = null;
		
		if (mCachedSettings.containsKey("webview_monitor_config")) {
			 value = (JSONObject) mCachedSettings.get("webview_monitor_config");
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("webview_monitor_config")) {
						data = mStorage.a("webview_monitor_config");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.JsonParser.class, mInstanceCreator).a(data);
					}	
			
			if (value != null) {
				mCachedSettings.put("webview_monitor_config", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_ugc_intro_link", with UgcIntroLinkParser and
	 * the UgcLinks default.
	 */
	@Override
	public UgcIntroLink getUgcIntroLink() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9022);
    if (result.isSupported) {
        return (UgcIntroLink) result.result;
    }
    mExposedManager.a("is_ugc_intro_link");
		UgcIntroLink value = null;
		
		if (mCachedSettings.containsKey("is_ugc_intro_link")) {
			 value = (UgcIntroLink) mCachedSettings.get("is_ugc_intro_link");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.UgcLinks.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_ugc_intro_link");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_ugc_intro_link")) {
						data = mStorage.a("is_ugc_intro_link");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.UgcIntroLinkParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.UgcLinks.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_ugc_intro_link", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo, using AdSwitchParser and the AdSwitchIntros default;
	 * the casts to List are unchecked, so the element type depends on what those classes produce.
	 */
	@Override
	public List<AdSwitchIntro> getAdSettingDescript() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9025);
    if (result.isSupported) {
        return (List<AdSwitchIntro>) result.result;
    }
    mExposedManager.a("is_ad_setting_descript");
		List<AdSwitchIntro> value = null;
		
		if (mCachedSettings.containsKey("is_ad_setting_descript")) {
			 value = (List<AdSwitchIntro>) mCachedSettings.get("is_ad_setting_descript");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.AdSwitchIntros.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_ad_setting_descript");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_ad_setting_descript")) {
						data = mStorage.a("is_ad_setting_descript");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.AdSwitchParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.settings.AdSwitchIntros.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_ad_setting_descript", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_ad_time_setting", with TimeAdConfigParser and
	 * the AdTimeConfigHolder default.
	 */
	@Override
	public TimeAdConfig getAdTimeValueSetting() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9013);
    if (result.isSupported) {
        return (TimeAdConfig) result.result;
    }
    mExposedManager.a("is_ad_time_setting");
		TimeAdConfig value = null;
		
		if (mCachedSettings.containsKey("is_ad_time_setting")) {
			 value = (TimeAdConfig) mCachedSettings.get("is_ad_time_setting");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(lanrinor.AdTimeConfigHolder.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_ad_time_setting");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_ad_time_setting")) {
						data = mStorage.a("is_ad_time_setting");
						value = com.bytedance.news.common.settings.a.b_2.a(lanrinor.TimeAdConfigParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(lanrinor.AdTimeConfigHolder.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_ad_time_setting", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_rank_rule", with RuleSectionParser and the
	 * CreatorRules default.
	 */
	@Override
	public RuleSection getRankRuleSetting() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9021);
    if (result.isSupported) {
        return (RuleSection) result.result;
    }
    mExposedManager.a("is_rank_rule");
		RuleSection value = null;
		
		if (mCachedSettings.containsKey("is_rank_rule")) {
			 value = (RuleSection) mCachedSettings.get("is_rank_rule");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.CreatorRules.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_rank_rule");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_rank_rule")) {
						data = mStorage.a("is_rank_rule");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.RuleSectionParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.CreatorRules.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_rank_rule", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_mmy_h5_link", with MmyUgcIntroLinkParser and
	 * the CreatorLinks default.
	 */
	@Override
	public MmyUgcIntroLink getMmyH5Link() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9018);
    if (result.isSupported) {
        return (MmyUgcIntroLink) result.result;
    }
    mExposedManager.a("is_mmy_h5_link");
		MmyUgcIntroLink value = null;
		
		if (mCachedSettings.containsKey("is_mmy_h5_link")) {
			 value = (MmyUgcIntroLink) mCachedSettings.get("is_mmy_h5_link");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.CreatorLinks.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_mmy_h5_link");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_mmy_h5_link")) {
						data = mStorage.a("is_mmy_h5_link");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.MmyUgcIntroLinkParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.creator.CreatorLinks.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_mmy_h5_link", value);
		}
		}
		return value;
	}
	
	/**
	 * Same flow as getFeedbackQQGroupInfo under "is_legal_h5_links", with LegalUrlParser and the
	 * RouterConfig default.
	 */
	@Override
	public LegalUrl getLegalH5Links() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9024);
    if (result.isSupported) {
        return (LegalUrl) result.result;
    }
    mExposedManager.a("is_legal_h5_links");
		LegalUrl value = null;
		
		if (mCachedSettings.containsKey("is_legal_h5_links")) {
			 value = (LegalUrl) mCachedSettings.get("is_legal_h5_links");
        if (value == null) {
                value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.router.RouterConfig.class, mInstanceCreator).a();
                if (iEnsure != null) {
          	  iEnsure.ensureNotReachHere("value == null is_legal_h5_links");
            }
		}
		} else {
			String data = null;
			if (mStorage != null && mStorage.b("is_legal_h5_links")) {
						data = mStorage.a("is_legal_h5_links");
						value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.router.LegalUrlParser.class, mInstanceCreator).a(data);
					} else {
          value = com.bytedance.news.common.settings.a.b_2.a(com.ss.union.interactstory.router.RouterConfig.class, mInstanceCreator).a();
					}	
			
			if (value != null) {
				mCachedSettings.put("is_legal_h5_links", value);
		}
		}
		return value;
	}
	
    /**
     * A non-null argument goes straight to copying its JSON into the store; with null, the stored
     * version and preference checks below decide whether settings are loaded through d_2 first.
     */
    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.d_2 settings) {
    if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 9012).isSupported) {
      return;
    }
      final com.bytedance.news.common.settings.a.f preferences = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.getContext());
      if (settings == null) {
        // The stored int differs from VERSION, so settings are loaded and VERSION is recorded.
        if (VERSION != preferences.c("is_story_setting_com.ss.union.interactstory.settings.ISetting")) {
          settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
          try {
            // When mExposedManager.b() is true, VERSION is recorded only if the load produced a
            // settings object, so a failed load is tried again on the next call; otherwise it is
            // recorded regardless.
            if (mExposedManager.b()) {
              if (settings != null) {
                preferences.a("is_story_setting_com.ss.union.interactstory.settings.ISetting", VERSION);
              }
            } else {
              preferences.a("is_story_setting_com.ss.union.interactstory.settings.ISetting", VERSION);
            }
          } catch (Throwable t) {
            // If the check throws, VERSION is still recorded when settings were loaded, the
            // throwable is reported, and the copy below still runs.
            if (settings != null) {
              preferences.a("is_story_setting_com.ss.union.interactstory.settings.ISetting", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        } else if (preferences.c("is_story_setting_com.ss.union.interactstory.settings.ISetting", "")){
          settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
        } else {
          try {
            // Otherwise load only when mExposedManager.b() holds and preferences.e(key) is false;
            // preferences.d(key) is called right after that load. A throw here is reported and
            // settings stays null, so nothing is written.
            if (settings == null && mExposedManager.b() && !preferences.e("is_story_setting_com.ss.union.interactstory.settings.ISetting")) {
              settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.getContext()).a("");
              preferences.d("is_story_setting_com.ss.union.interactstory.settings.ISetting");
            }
          } catch (Throwable t) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
      // Nothing is written when no settings were supplied or loaded, or when the store is null.
      if (settings != null && mStorage != null) {
        final JSONObject networkData = settings.a();
        if (networkData != null) {
          
					// Each key present in networkData is stored as text through optString, and
					// keys absent from it keep their old stored strings. Example:
					// {"anydoor_switch":"on","is_rank_rule":{...}} stores "on", stores the rule
					// object's JSON text and removes "is_rank_rule" from mCachedSettings, so the
					// next getRankRuleSetting call parses the new text.
					if (networkData.has("ad_switch")) {
						mStorage.a("ad_switch", networkData.optString("ad_switch"));
						// The store is written before the cache entry is removed, so a getter
						// running just after the removal reads the new string instead of caching a
						// parse of the old one.
						mCachedSettings.remove("ad_switch");
					}
					
					if (networkData.has("online_qq")) {
						// String keys need no cache removal because their getters never cache.
						mStorage.a("online_qq", networkData.optString("online_qq"));
					}
					
					if (networkData.has("feedback_qq_group")) {
						mStorage.a("feedback_qq_group", networkData.optString("feedback_qq_group"));
						mCachedSettings.remove("feedback_qq_group");
					}
					
					if (networkData.has("storyguide_style")) {
						mStorage.a("storyguide_style", networkData.optString("storyguide_style"));
					}
					
					if (networkData.has("mutlicard_style")) {
						mStorage.a("mutlicard_style", networkData.optString("mutlicard_style"));
					}
					
					if (networkData.has("is_download_sdk_settings")) {
						mStorage.a("is_download_sdk_settings", networkData.optString("is_download_sdk_settings"));
						mCachedSettings.remove("is_download_sdk_settings");
					}
					
					if (networkData.has("anydoor_switch")) {
						mStorage.a("anydoor_switch", networkData.optString("anydoor_switch"));
					}
					
					if (networkData.has("webview_monitor_config")) {
						mStorage.a("webview_monitor_config", networkData.optString("webview_monitor_config"));
						mCachedSettings.remove("webview_monitor_config");
					}
					
					if (networkData.has("is_ugc_intro_link")) {
						mStorage.a("is_ugc_intro_link", networkData.optString("is_ugc_intro_link"));
						mCachedSettings.remove("is_ugc_intro_link");
					}
					
					if (networkData.has("is_ad_setting_descript")) {
						mStorage.a("is_ad_setting_descript", networkData.optString("is_ad_setting_descript"));
						mCachedSettings.remove("is_ad_setting_descript");
					}
					
					if (networkData.has("is_ad_time_setting")) {
						mStorage.a("is_ad_time_setting", networkData.optString("is_ad_time_setting"));
						mCachedSettings.remove("is_ad_time_setting");
					}
					
					if (networkData.has("is_rank_rule")) {
						mStorage.a("is_rank_rule", networkData.optString("is_rank_rule"));
						mCachedSettings.remove("is_rank_rule");
					}
					
					if (networkData.has("is_mmy_h5_link")) {
						mStorage.a("is_mmy_h5_link", networkData.optString("is_mmy_h5_link"));
						mCachedSettings.remove("is_mmy_h5_link");
					}
					
					if (networkData.has("is_legal_h5_links")) {
						mStorage.a("is_legal_h5_links", networkData.optString("is_legal_h5_links"));
						mCachedSettings.remove("is_legal_h5_links");
					}
					
        }
        // Called once, after every key has been written and before settings.c() is recorded under
        // the preference key.
        mStorage.a();
				preferences.b("is_story_setting_com.ss.union.interactstory.settings.ISetting", settings.c());
      }else if (settings != null && mStorage == null) {
        //存储没初始化
      }
    }
}
// CHECKSTYLE:ON
