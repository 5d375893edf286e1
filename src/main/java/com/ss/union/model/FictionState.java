/*
 * Holds reward state for a fiction with its account, filled by Gson from account, is_rewarded and
 * fiction_id.
 */
package com.ss.union.model;

import com.google.gson.annotations.SerializedName;

public class FictionState {
    private User account;
    @SerializedName("is_rewarded")
    private boolean isRewarded;
    @SerializedName("fiction_id")
    private long fictionId;

    /**
     * Only isRewarded has a setter; fictionId and account can't be changed through this class.
     */
    public void setRewarded(boolean rewarded) {
        isRewarded = rewarded;
    }

    public boolean isRewarded() {
        return isRewarded;
    }

    public long getFictionId() {
        return fictionId;
    }

    public User getAccount() {
        return account;
    }
}
