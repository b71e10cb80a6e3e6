/*
 * Multipart file body that reports each new whole percentage written to its observer.
 */
package com.mirozo.app.http.upLoad;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final FileUploadObserver<ResponseBody> observer;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> observer) {
        this.file = file;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // percent starts at -1, so the first chunk always triggers a report.
        long total = contentLength(), written = 0;
        int percent = -1;
        try (Source source = Okio.source(file)) {
            long n;
            // Up to 8192 bytes go straight into the sink's buffer. Each chunk is flushed before it
            // is counted, so progress follows what has left this body.
            while ((n = source.read(sink.buffer(), 8192)) != -1) {
                sink.flush();
                written += n;
                // written*100 is computed as a long, so large files don't overflow. The total > 0
                // guard avoids dividing by zero. For a 20000-byte file the reports are 40, 81 and
                // 100 after 8192, 16384 and 20000 bytes. An empty file reads -1 at once and
                // reports nothing.
                int now = total > 0 ? (int) (written * 100 / total) : 100;
                if (now != percent) {
                    percent = now;
                    observer.onProgress(now);
                }
            }
        }
    }
}
