/*
 * Reports a user result as either the resolved User or a cancel, with no error path.
 */
package com.ss.union.user.callback;

import com.ss.union.model.User;

public interface UserCallback {
    void onSuccess(User user);

    void onCancel();
}
