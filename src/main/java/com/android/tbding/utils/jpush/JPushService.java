/*
 * Registers an empty subclass of the JPush SDK's JCommonService that adds no behavior of its own.
 */
package com.android.tbding.utils.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
