/*
 * Holds one upgrade offer parsed from a JSON object: display texts, tip and real version codes and
 * names, download URL, checksum and two flags. parse fills it, equals compares the fields that
 * identify an offer, and hashCode keys on md5 so equal objects hash alike.
 */
package com.ss.union.interactstory.upgrade.a;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class UpgradeInfo{
	public static ChangeQuickRedirect changeQuickRedirect;
	private final static String TAG = "UpgradeInfoResModel";

	public int tipVersionCode;
	public String tipVersionName;
	public String realVersionName;
	public int realVersionCode;
	public String whatsNew;
	public String verboseName;

	public String title;

	public String downloadUrl;
	public boolean forceUpdate;
	public boolean preDownload;
	public String md5;

	/**
	 * Throws a JSONException when tip_version_name, title, whats_new or real_version_name is
	 * missing, since those use getString; the other keys fall back to 0, false or an empty string.
	 */
	public static UpgradeInfo parse(JSONObject dataObj) throws Throwable {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{dataObj}, null, changeQuickRedirect, true, 10112);
		if (result.isSupported) {
			return (UpgradeInfo) result.result;
		}
		UpgradeInfo info = new UpgradeInfo();

		info.tipVersionCode = dataObj.optInt("tip_version_code");
		info.tipVersionName = dataObj.getString("tip_version_name");

		info.title = dataObj.getString("title");
		// Turns each literal backslash followed by n into a real line break, so a backslash-n
		// between two words becomes two lines.
		info.whatsNew = dataObj.getString("whats_new").replaceAll("\\\\n", "\n");

		info.realVersionCode = dataObj.optInt("real_version_code");
		info.realVersionName = dataObj.getString("real_version_name");
		info.verboseName = dataObj.optString("verbose_name", "");

		info.downloadUrl = dataObj.optString("download_url");

		// Only the value 1 sets the flag; 0, 2 or a missing key all give false.
		info.forceUpdate = dataObj.optInt("force_update") == 1;
		info.preDownload = dataObj.optInt("pre_download") == 1;
		info.md5 = dataObj.optString("md5");

		return info;
	}

	public String getRealVersionName() {
		return this.realVersionName;
	}

	@Override
	public boolean equals(Object obj) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10110);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (!(obj instanceof UpgradeInfo)) {
			return false;
		}

		UpgradeInfo sub = (UpgradeInfo) obj;
		// An empty field on this object makes equals false even against itself; verboseName,
		// forceUpdate and preDownload are never compared.
		if (TextUtils.isEmpty(this.tipVersionName)
				|| !this.tipVersionName.equals(sub.tipVersionName)) {
			return false;
		}

		if (this.tipVersionCode != sub.tipVersionCode) {
			return false;
		}

		if (TextUtils.isEmpty(this.title) || !this.title.equals(sub.title)) {
			return false;
		}

		if (TextUtils.isEmpty(this.whatsNew)
				|| !this.whatsNew.equals(sub.whatsNew)) {
			return false;
		}

		if (this.realVersionCode != sub.realVersionCode) {
			return false;
		}

		if (TextUtils.isEmpty(this.realVersionName)
				|| !this.realVersionName.equals(sub.realVersionName)) {
			return false;
		}

		if (TextUtils.isEmpty(this.downloadUrl)
				|| !this.downloadUrl.equals(sub.downloadUrl)) {
			return false;
		}

		if (TextUtils.isEmpty(this.md5) || !this.md5.equals(sub.md5)) {
			return false;
		}

		Log.i(TAG, "equals: true");
		return true;
	}

	@Override
	public int hashCode() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10109);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Equal objects always share a non-empty md5, so hashing on md5 keeps hashCode consistent
		// with equals; without md5 the identity hash is used.
		return this.md5 != null ? this.md5.hashCode() : super.hashCode();
	}
}
