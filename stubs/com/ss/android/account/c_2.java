package com.ss.android.account;

/** Stand-in for the account SDK's user entity: a id, s nickname, r avatar, e new user, g mobile. */
public class c_2 {
    public long a;
    public String s;
    public String r;
    public boolean e;
    public String g;
}
