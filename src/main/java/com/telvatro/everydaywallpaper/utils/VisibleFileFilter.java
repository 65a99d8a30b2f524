package com.telvatro.everydaywallpaper.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * A file filter that accepts "visible" files; this means that it ignores all
 * "hidden" files with a '.' prefix.
 */
final class VisibleFileFilter implements FileFilter {

    @Override
    public boolean accept(final File pathname) {
        final String filename = pathname.getName();
        // Directories are rejected even when their names are visible.
        return pathname.isFile() && !filename.startsWith(".");
    }
}
