/*
 * Declares the typed getters for the setting group whose annotation value "is_story_setting" also
 * prefixes the preference key used by ISetting$$Impl, which serves each getter from a stored
 * string, parsing structured values and falling back to defaults.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.ss.union.interactstory.creator.MmyUgcIntroLink;
import com.ss.union.interactstory.creator.RuleSection;
import com.ss.union.interactstory.creator.UgcIntroLink;
import com.ss.union.interactstory.router.LegalUrl;
import com.ss.union.model.AdSwitchIntro;
import com.ss.union.model.core.Communication;
import lanrinor.TimeAdConfig;

import java.util.List;

import org.json.JSONObject;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface ISetting extends ISettings {
  JSONObject getAdAbConfig();

  Communication getFeedbackQQGroupInfo();

  String getAnyDoorSwitch();

  RuleSection getRankRuleSetting();

  MmyUgcIntroLink getMmyH5Link();

  TimeAdConfig getAdTimeValueSetting();

  LegalUrl getLegalH5Links();

  List<AdSwitchIntro> getAdSettingDescript();

  String getStoryGuideStyle();

  JSONObject getDownloadSdkSettings();

  JSONObject getWebviewMonitorConfig();

  String getMultiCardStyle();

  /**
   * Still implemented: returns the stored "online_qq" string, or "" when it is absent.
   */
  @Deprecated
  String getOnlineQQ();

  UgcIntroLink getUgcIntroLink();
}
