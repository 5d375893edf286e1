package com.bytedance.bdturing.f.a;

/** Stand-in for the verification (captcha) SDK (shortened names): a captcha query of a challenge code. */
public class c_2 {
    public final int challengeCode;

    public c_2(int challengeCode) {
        this.challengeCode = challengeCode;
    }
}
