package com.melvitix.tool.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Application-wide service looked up through ARouter and handed to the HTTP interceptor.
 */
public interface AppService extends IProvider {
}
