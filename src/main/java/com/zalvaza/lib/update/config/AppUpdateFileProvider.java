/*
 * Empty FileProvider subclass that gives the update code its own class to declare as a separate
 * provider.
 */
package com.zalvaza.lib.update.config;

import android.support.v4.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {
}
