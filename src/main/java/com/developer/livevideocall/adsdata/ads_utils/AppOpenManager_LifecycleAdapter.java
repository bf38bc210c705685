package com.developer.livevideocall.adsdata.ads_utils;

import c.p.h_2;
import c.p.l;
import c.p.p;
import c.p.u;

public class AppOpenManager_LifecycleAdapter
        implements h_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {

        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(p owner, l.a event, boolean onAny, u logger) {

        boolean hasLogger = (logger != null);
        if (onAny) {
            return;
        }

        if (event == l.a.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                appOpenManager.onStart();
            }
            return;
        }
    }
}
