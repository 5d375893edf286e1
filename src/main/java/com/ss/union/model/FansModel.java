package com.ss.union.model;

import java.util.List;

/**
 * One page of a follow or fans list (GET v2/account/follow/list, v2/account/fans/list).
 */
public class FansModel {
    private List<User> users;
    private boolean has_more;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
