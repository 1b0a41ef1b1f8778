package app.encoding;

/** Type of BarcodeModuleManager.sInstance, which nothing sets. */
public final class CachedEntries {
}
