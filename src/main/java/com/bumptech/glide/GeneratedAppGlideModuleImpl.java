package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.telvatro.everydaywallpaper.utils.GlideRequestManager;
import com.telvatro.everydaywallpaper.utils.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes from MyAppGlideModule: Glide finds this class by name
 * and builds every request manager through it, so Glide.with hands out GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
