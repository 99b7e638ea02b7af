/*
 * Configuration store built on BaseConfig, named through its constructor argument.
 */
package com.jallenor.fyq.config;

import com.jallenor.fyq.network.BaseConfig;

public class AppConfig extends BaseConfig {
    private static final String REGION_ID = "regionId";

    public AppConfig(String name) {
        super(name);
    }
}
