package com.zalvaza.sdk.manager;

public interface DmpManager {
}
