/*
 * Declares the login settings interface, implemented by ILoginSettings$$Impl, with one switch
 * getter.
 */
package com.ss.union.login.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface ILoginSettings extends ISettings {

    LoginSwitch getDyUserBindPhoneSwitch();
}
