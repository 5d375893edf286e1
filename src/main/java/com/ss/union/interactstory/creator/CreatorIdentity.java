/*
 * Maps the current user from AppContext to two short labels: how the account is signed in, and
 * what author level it has. Both methods are static, share no state, and return a default label
 * when there is no current user.
 */
package com.ss.union.interactstory.creator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContext;
import com.ss.union.model.User;

public class CreatorIdentity {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static String getLoginType() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        null,
        changeQuickRedirect,
        true,
        2999);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }

    User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
    if (currentUser != null) {
      // Account type 3 gives "visitor", 1 gives "douyinlogin" and 2 gives "phonelogin". A null
      // user, or any other type, falls through to "unknown".
      if (currentUser.getAccountType() == 3) {
        return "visitor";
      } else if (currentUser.getAccountType() == 1) {
        return "douyinlogin";
      } else if (currentUser.getAccountType() == 2) {
        return "phonelogin";
      }
    }

    return "unknown";
  }

  public static String getAuthorType() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        null,
        changeQuickRedirect,
        true,
        2998);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
    // The contracted check comes first, so a user who is both contracted and an author gets
    // "sign_author". A null user gets "normal".
    if (currentUser != null && currentUser.isContractedAuthor()) {
      return "sign_author";
    } else if (currentUser != null && currentUser.isAuthor()) {
      return "author";
    }
    return "normal";
  }

}
