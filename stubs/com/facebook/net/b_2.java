// Stand-in for the image library fork's TTNet network fetcher: fetches over plain HTTP(S) with
// the served library's HttpURLConnection fetcher.
package com.facebook.net;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

public class b_2 extends HttpUrlConnectionNetworkFetcher {
    public b_2() {
        super();
    }
}
