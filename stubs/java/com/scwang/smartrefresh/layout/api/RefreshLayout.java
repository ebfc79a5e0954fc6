// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the refresh and load-more callbacks. The app uses it only as that
 * parameter type.
 */
public interface RefreshLayout {
}
