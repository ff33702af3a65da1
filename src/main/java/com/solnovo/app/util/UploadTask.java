package com.solnovo.app.util;

import java.io.File;
import java.util.Map;

/**
 * Wraps one upload so it can run on a different thread; all fields are fixed at construction.
 */
class UploadTask implements Runnable {

    /**
     * data is passed on as the form field name of the file part.
     */
    private final File file;
    private final String url;
    private final String data;
    private final Map params;
    final FileUploader writer;

    UploadTask(FileUploader writer, File file, String url, String data, Map params) {
        this.writer = writer;
        this.file = file;
        this.url = url;
        this.data = data;
        this.params = params;
    }

    @Override
    public void run() {
        // Runs on the thread started by FileUploader.upload, so the callbacks run there too.
        writer.write(file, url, data, params);
    }
}
