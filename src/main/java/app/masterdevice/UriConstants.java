package app.masterdevice;

/**
 * Prefix of the content URIs the local tables are announced under (authority = application id).
 */
public final class UriConstants {
    public static final String URI_PREFIX = "content://com.dramelio.recoposorder/";
}
