// Stand-in for AndroidVideoCache's com.danikula.videocache (not served by the registry): a plain
// pass-through that plays the video straight from its URL, with no local cache.
package com.danikula.videocache;

import android.content.Context;

/** The video cache proxy. */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
