/*
 * OkHttp interceptor that wraps each response body so the listener hears the bytes read so far
 * against the total (-1 when the server sends no length).
 */
package com.mirozo.app.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Every response that passes through this interceptor gets its body replaced, so each download
 * made through it reports progress.
 */
public class DownLoadInterceptor implements Interceptor {
    private final DownloadListener listener;

    public DownLoadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The status and headers are kept and only the body is swapped. Nothing is reported here:
        // reports come only as the caller reads the body.
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        /**
         * Built on the first call to source() and then reused, so repeated calls share one stream
         * and one running count.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Running total of bytes read from this one body.
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // The -1 returned at end of stream and any 0-byte read are neither counted
                        // nor reported.
                        if (n > 0) {
                            read += n;
                            // Runs on whatever thread reads the body. For example, a 1000-byte
                            // body read in chunks of 400, 400 and 200 reports 400, 800 and then
                            // 1000, each against the total of 1000.
                            if (listener != null) listener.onDownloading(body.contentLength(), read);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
