/*
 * Carries one boxed flag from the bind answer; being an Integer, it can be null as well as 0 or
 * another value.
 */
package com.android.tbding.module.login.model;

/**
 * Answer of binding WeChat to a phone. PhoneBindingActivity reads isMobileFirstRegister 0 as "this
 * bind registered the phone" (it then opens PerfectPersonalInfoActivity).
 */
public class WeChatBindRes {

    public Integer isMobileFirstRegister;

    public Integer getIsMobileFirstRegister() {
        return isMobileFirstRegister;
    }
}
