package com.solrolio.view.fragment.devTool;

/**
 * The fragment component as Hilt_DevToolFragment sees it: it sets the injected fields of
 * DevToolFragment.
 */
public interface DevToolFragment_GeneratedInjector {
    void injectDevToolFragment(DevToolFragment fragment);
}
