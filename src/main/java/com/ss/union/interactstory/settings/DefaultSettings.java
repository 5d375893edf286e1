/*
 * Builds a fixed JSON object of default settings from an embedded string. Its keys cover download
 * retries, resume limits, install checks, space handling, notifications and sync intervals. Each
 * call parses the string again and returns a new object, so a caller that changes the result does
 * not affect later calls.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSettings {
    /**
     * Hotfix hook read by PatchProxy.proxy at the start of the method. When the proxy result is
     * supported, that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public JSONObject getDefaultSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9009);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject jsonObject = null;
        try {
            // Nested values have to be read with the matching accessor: anti_plans is an array
            // holding one object, and retry_schedule_config and bugfix are objects.
            // white_error_code is a single comma-separated string of seven codes, not an array.
            jsonObject = new JSONObject("{\"clear_space_min_time_interval\":60000,\"anti_plans\":[{\"jump_unknown_source_tips\":\"请打开安装权限，方便顺利安装应用\",\"max_jump_count\":1,\"type\":\"jump_unknown_source\",\"time_out_second\":10}],\"notification_click_install_auto_cancel\":0,\"install_finish_check_ttmd5\":1,\"need_retry_delay\":0,\"space_fill_min_keep_mb\":0,\"uninstall_resume_max_hours\":72,\"download_failed_check_net\":1,\"reset_retain_retry_times\":1,\"sync_strategy\":1,\"space_fill_part_download\":1,\"sync_interval_ms_bg\":2000,\"show_no_enough_space_toast\":1,\"cancel_with_net_opt\":1,\"failed_resume_need_wifi\":1,\"failed_resume_min_hours\":0,\"clear_space_use_disk_handler\":1,\"install_failed_check_ttmd5\":1,\"retry_schedule\":5,\"failed_resume_need_wait_wifi\":0,\"failed_resume_max_hours\":72,\"paused_resume_max_count\":3,\"backup_url_retry_count\":2,\"uninstall_resume_min_hours\":0,\"no_net_opt\":1,\"install_failed_check_signature\":1,\"report_unknown_source\":1,\"show_toast\":1,\"notification_text_opt\":1,\"failed_resume_max_count\":5,\"enable_notification_ui\":2,\"retry_schedule_config\":{\"interval_sec_acceleration\":20,\"white_error_code\":\"1005,1030,1023,1036,1038,1041,1052\",\"interval_sec\":20},\"bugfix\":{\"default\":1,\"get_download_info_by_list\":1},\"download_finish_check_ttmd5\":1,\"download_when_space_negative\":1,\"check_install_finish_hijack_delay_time\":600000,\"paused_resume_max_hours\":72,\"retry_count\":4,\"auto_install_when_resume\":1,\"sync_interval_ms_fg\":6000,\"report_download_uncompleted_event\":1,\"toast_without_network\":1,\"set_notification_group\":1,\"download_event_opt\":1,\"uninstall_resume_max_count\":3,\"pause_reserve_on_wifi\":1}");
        } catch (JSONException e) {
            // On a parse failure the stack trace is printed and the method returns null, so
            // callers must handle a null result.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
