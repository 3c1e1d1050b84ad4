/*
 * Static helpers that parse strings into URL or URI and read their host and port, returning null
 * or -1 on malformed input instead of throwing; joinPath joins two path pieces with one slash.
 */
package com;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class UrlUtils {

    public static String toAsciiString(URL url) {
        try {
            // toURI rejects characters that are illegal in a URI, such as a raw space; the
            // fallback then returns the external form unescaped.
            return url.toURI().toASCIIString();
        } catch (URISyntaxException ignored) {
            return url.toExternalForm();
        }
    }

    public static URL toUrl(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException ignored) {
            return null;
        }
    }

    public static URI toUri(String urlString) {
        URL url = toUrl(urlString);
        return (url != null) ? urlToUri(url) : null;
    }

    public static URI urlToUri(URL url) {
        try {
            // A null URL, or one that cannot become a URI, yields null.
            return (url != null) ? url.toURI() : null;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static String getHost(String urlString) {
        URL url = toUrl(urlString);
        return (url != null) ? url.getHost() : null;
    }

    public static int getPort(String urlString) {
        URL url = toUrl(urlString);
        return (url != null) ? url.getPort() : -1;
    }

    public static String getHostAndPort(String urlString) {
        URL url = toUrl(urlString);
        return (url != null) ? url.getHost() + (url.getPort() != 80 && url.getPort() != -1 ? ":" + url.getPort() : "") : null;
    }

    /**
     * Keeps exactly one slash at the join: ("a/", "/b") and ("a", "b") both give "a/b", while
     * ("a", "") gives "a/".
     */
    public static String joinPath(String path, String subPath) {
        boolean endsWithSlash = path.endsWith("/");
        boolean startsWithSlash = subPath.startsWith("/");

        if (endsWithSlash && startsWithSlash) {
            return path + subPath.substring(1);
        } else if (endsWithSlash || startsWithSlash) {
            return path + subPath;
        } else {
            return path + "/" + subPath;
        }
    }
}
